/*
 * Binds a PlayerViewModel to a no-argument function whose stored classId chooses one of twenty-one
 * view-model actions to run on each invoke. Many callbacks can share this one type and differ only
 * by that index.
 */
package com.sysalin.tv.ui.screens.player

/**
 * Both fields are fixed at construction, so an instance runs the same action on every call.
 */
class PlayerScreenKtExternalSyntheticLambda35(
    @JvmField val viewModel: PlayerViewModel,
    // Selects which lambda body this instance runs.
    @JvmField val classId: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        // The chosen action's result is returned as is; classId 20 and any value outside 0 to 19,
        // negatives included, run the last action.
        return when (classId) {
            0 -> playerScreenViewModelAction0(viewModel)
            1 -> playerScreenViewModelAction1(viewModel)
            2 -> playerScreenViewModelAction2(viewModel)
            3 -> playerScreenViewModelAction3(viewModel)
            4 -> playerScreenViewModelAction4(viewModel)
            5 -> playerScreenViewModelAction5(viewModel)
            6 -> playerScreenViewModelAction6(viewModel)
            7 -> playerScreenViewModelAction7(viewModel)
            8 -> playerScreenViewModelAction8(viewModel)
            9 -> playerScreenViewModelAction9(viewModel)
            10 -> playerScreenViewModelAction10(viewModel)
            11 -> playerScreenViewModelAction11(viewModel)
            12 -> playerScreenViewModelAction12(viewModel)
            13 -> playerScreenViewModelAction13(viewModel)
            14 -> playerScreenViewModelAction14(viewModel)
            15 -> playerScreenViewModelAction15(viewModel)
            16 -> playerScreenViewModelAction16(viewModel)
            17 -> playerScreenViewModelAction17(viewModel)
            18 -> playerScreenViewModelAction18(viewModel)
            19 -> playerScreenViewModelAction19(viewModel)
            else -> playerScreenViewModelAction20(viewModel)
        }
    }
}
