/*
 * Wraps a MetaDetailsViewModel as a no-argument function. invoke hands the stored view model to
 * one of fifteen static MetaDetailsScreenKt bodies and returns that body's result unchanged. Both
 * fields are vals, so an instance stays tied to one body for its whole life.
 */
package com.sysalin.tv.ui.screens.detail

/**
 * invoke forwards viewModel as is, with no null check of its own.
 */
class MetaDetailsScreenLambda12(
    @JvmField val viewModel: MetaDetailsViewModel?,
    // Picks which lambda body invoke() runs.
    @JvmField val `$r8$classId`: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        // Ids 0 through 13 each have their own body. 14 and every other unmatched value, negatives
        // included, fall to the else body. A new numbered case therefore changes what that id,
        // until then caught by else, runs.
        return when (`$r8$classId`) {
            0 -> MetaDetailsScreenKt.`$r8$lambda$nZjVymkKUGsWnJNNYDGN2m0zdmw`(viewModel)
            1 -> MetaDetailsScreenKt.`$r8$lambda$wWHU_0fZrebxaW5OHoKUrk1e5v4`(viewModel)
            2 -> MetaDetailsScreenKt.`$r8$lambda$7qy7q56dj7C49gCYvut6qAjD8JU`(viewModel)
            3 -> MetaDetailsScreenKt.`$r8$lambda$8kfzCdfGVS3IkQyc7nIvd2LJ34I`(viewModel)
            4 -> MetaDetailsScreenKt.`$r8$lambda$1z8XhD3bbY024G6Yr8n2DH8H8w4`(viewModel)
            5 -> MetaDetailsScreenKt.`$r8$lambda$F_L2lfzPFuHs_cW3eaNo_x0W54M`(viewModel)
            6 -> MetaDetailsScreenKt.`$r8$lambda$QubFmIf4KoGDT1trq187COdvYyk`(viewModel)
            7 -> MetaDetailsScreenKt.`$r8$lambda$Rbb0e9JsqKuZwIGmYSztPRVfiDA`(viewModel)
            8 -> MetaDetailsScreenKt.`$r8$lambda$RUoFXW14KWBIsMqX0Eo_qsfrDEQ`(viewModel)
            9 -> MetaDetailsScreenKt.`$r8$lambda$HzjtnuUq6_AP9wxR4Qloe3fe8NY`(viewModel)
            10 -> MetaDetailsScreenKt.`$r8$lambda$QfO99yQzOsA1aFSUJyaigPydbyM`(viewModel)
            11 -> MetaDetailsScreenKt.`$r8$lambda$SajeSNTWURotEnayfdLqCWIyFq0`(viewModel)
            12 -> MetaDetailsScreenKt.`$r8$lambda$2xLMBWCGPjHCS8981fP1_4eiTpQ`(viewModel)
            13 -> MetaDetailsScreenKt.`$r8$lambda$AgpNlA9OSdlQVLhxlgVmdNjUBw4`(viewModel)
            else -> MetaDetailsScreenKt.`$r8$lambda$5WGjAFR4Afr48cold3Z21B2voBs`(viewModel)
        }
    }
}
