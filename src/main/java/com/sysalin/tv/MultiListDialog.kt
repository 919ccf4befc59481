/*
 * Lets the user pick which panel list is active. show() takes the registered MainActivity, toasts,
 * and starts a thread that refreshes the session's servers from the panel, or revalidates when
 * there is no session. LoadContinuation then posts ShowTask to the UI thread. ShowTask builds a
 * single-choice dialog from the cached session servers. Picking an entry starts a second thread
 * that calls switchServer, and SwitchContinuation posts Result, which recreates the activity only
 * on success. setActivity must run before show, or nothing happens.
 */
package com.sysalin.tv

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.Toast
import com.sysalin.tv.core.iptv.IptvServer
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Seletor de listas do painel: sincroniza as listas da conta em background e
 * mostra um diálogo para trocar a lista ativa.
 */
object MultiListDialog {
  /**
   * The only shared state; when null, show and showCached return silently.
   */
  private var activity: MainActivity? = null

  @JvmStatic fun setActivity(a: MainActivity) {
    activity = a
  }

  @JvmStatic fun clearActivity(a: MainActivity) {
    // Compares by identity, so a finishing old activity cannot clear a newer one that has already
    // registered.
    if (activity === a) activity = null
  }

  /** Ponto de entrada: sincroniza, depois mostra. */
  @JvmStatic fun show() {
    val a = activity ?: return
    Toast.makeText(a, "Sincronizando listas do painel...", Toast.LENGTH_SHORT).show()
    Thread(LoadTask(a), "panel-list-sync").start()
  }

  /** Ação que abre o seletor. */
  object Click : () -> Unit {
    override fun invoke() {
      show()
    }
  }

  /** Sincroniza as listas em background. */
  class LoadTask(private val a: MainActivity) : Runnable {
    override fun run() {
      val continuation = LoadContinuation(a)
      val result =
        try {
          val panelApi = a.panelApi
          // The session is read once, before the block is built; a null session selects revalidate
          // instead of a panel refresh.
          val session = a.iptvSessionStore.session.value
          val block: suspend () -> Any? = {
            if (session != null) panelApi.refreshServersFromPanel(session) else panelApi.revalidate()
          }
          // Runs the suspend block on this thread up to its first suspension. If it suspends,
          // whoever resumes it later delivers the result to continuation, so returning here
          // avoids resuming twice. Otherwise the value or the thrown exception is handed to
          // continuation right away.
          val value = block.startCoroutineUninterceptedOrReturn(continuation)
          if (value === COROUTINE_SUSPENDED) return
          kotlin.Result.success(value)
        } catch (e: Throwable) {
          kotlin.Result.failure(e)
        }
      continuation.resumeWith(result)
    }
  }

  class ShowTask(
    private val a: MainActivity,
    private val warning: String?,
  ) : Runnable {
    override fun run() {
      if (warning != null) {
        Toast.makeText(a, warning, Toast.LENGTH_SHORT).show()
      }
      showCached()
    }
  }

  /** Mostra o AlertDialog com as listas do cache (chamado na UI thread). */
  @JvmStatic fun showCached() {
    val a = activity ?: return
    if (a.isFinishing) return
    val session = a.iptvSessionStore.session.value
    val builder = AlertDialog.Builder(a)
    builder.setTitle("Listas do painel")
    val servers = session?.servers
    if (servers.isNullOrEmpty()) {
      builder.setMessage("Nenhuma lista disponível. Entre na conta para sincronizar as listas enviadas pelo painel.")
      builder.setPositiveButton("OK", null)
      builder.show()
      return
    }
    // Blank names get a 1-based placeholder, so a third unnamed server shows as "Lista 3".
    val labels = Array(servers.size) { i -> servers[i].name.ifEmpty { "Lista ${i + 1}" } as CharSequence }
    // Yields -1 when no key matches the active one, so no row starts checked.
    val active = servers.indexOfLast { it.key == session?.activeServerKey }
    builder.setSingleChoiceItems(labels, active, ItemClick(a, servers))
    builder.setNegativeButton("Fechar", null)
    builder.show()
  }

  class ItemClick(
    private val a: MainActivity,
    private val servers: List<IptvServer>,
  ) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
      // which is the row index, and labels was built in servers order, so it maps straight back to
      // the chosen server.
      val key = servers[which].key
      val name = servers[which].name
      dialog?.dismiss()
      Toast.makeText(a, "Carregando $name…", Toast.LENGTH_SHORT).show()
      Thread(SwitchTask(a, key), "Sysalin-ListSwitch").start()
    }
  }

  /** Corre switchServer fora da thread principal. */
  class SwitchTask(
    private val a: MainActivity,
    private val key: String,
  ) : Runnable {
    override fun run() {
      val continuation = SwitchContinuation(a)
      val result =
        try {
          val block: suspend () -> Any? = { a.xtreamRepository.switchServer(key) }
          val value = block.startCoroutineUninterceptedOrReturn(continuation)
          if (value === COROUTINE_SUSPENDED) return
          kotlin.Result.success(value)
        } catch (e: Throwable) {
          kotlin.Result.failure(e)
        }
      continuation.resumeWith(result)
    }
  }

  /** Callback do switch em background. */
  class SwitchContinuation(
    private val a: MainActivity,
  ) : Continuation<Any?> {
    override val context: CoroutineContext = EmptyCoroutineContext
    override fun resumeWith(result: kotlin.Result<Any?>) {
      // Success gives a null error. A failure with no message falls back to a fixed text.
      val err = result.exceptionOrNull()?.let { it.message ?: "Não foi possível carregar esta lista." }
      a.runOnUiThread { Result(a, err).run() }
    }
  }

  class Result(
    private val a: MainActivity,
    private val error: String?,
  ) : Runnable {
    override fun run() {
      Toast.makeText(a, error ?: "Lista alterada com sucesso.", Toast.LENGTH_SHORT).show()
      // Re-inicializa a Activity para o repositório (já apontando para a nova lista)
      // repopular o catálogo.
      if (error == null) a.recreate()
    }
  }

  /** Callback do sync em background — resume na Main. */
  class LoadContinuation(
    private val a: MainActivity,
  ) : Continuation<Any?> {
    override val context: CoroutineContext = EmptyCoroutineContext
    override fun resumeWith(result: kotlin.Result<Any?>) {
      // Any failure is reduced to a fixed warning, and the cached lists are still shown.
      val err = result.exceptionOrNull()?.let { "Falha ao sincronizar. Exibindo listas salvas." }
      a.runOnUiThread(ShowTask(a, err))
    }
  }
}
