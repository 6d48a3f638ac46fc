/*
 * AgreementScreen takes a receiver, a composer and a flags value, and renders one vertical group
 * of SettingsRow entries. If currentLang's value is true, ReviewPromptDialog follows the rows. The
 * rows come in a fixed order: version, reset with the countdown text, agree, then after a gap the
 * service and privacy documents, plus two more rows only when hasCountdown is true. Each row's
 * click action is kept in the composer between calls and rebuilt only when a captured input
 * reports a change or nothing has been kept yet. currentLang is shared: it decides whether the
 * dialog appears, and the language-row and dismiss actions capture it.
 */
package app.consent

import G.a0_2
import G.e0_2
import G.p0_2
import G.x_2
import G.z_2

import Q0.G_2

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent

import app.accept.AcceptHandler
import app.actions.HandlerAction
import app.components.SettingsRow
import app.dialogs.ReviewPromptDialog
import app.rating.ReviewPromptViewModel
import app.state.StateAction
import app.web.WebViewActivity

import b0.W_2
import b0.k0_2

import com.google.android.gms.internal.measurement.G1_2

class AgreementScreen(
    val host: ReviewPromptViewModel,
    val viewModel: AgreementViewModel,
    val onAccept: AcceptHandler,
    val ctx: Context,
    val hasCountdown: Boolean,
    val versionInfo: W_2<*>,
    val countdownText: W_2<*>,
    val isLoading: W_2<*>,
    val currentLang: W_2<*>
) : (Any?, Any?, Any?) -> Any {
    override fun invoke(receiver: Any?, composerArg: Any?, changed: Any?): Any {
        val paddingValues: e0_2 = receiver as e0_2
        val composer: b0.r_2 = composerArg as b0.r_2
        val flags: Int = (changed as Number).toInt()
        // When both bits of flags and 6 are clear, 4 or 2 is or-ed in depending on
        // composer.f(paddingValues). R replaces the body only when the masked value is 18 and
        // composer.A() is true. For example, flags 16 with f returning false gives 18, and 18 and
        // 0x13 is 18. With f returning true it gives 20, masked to 16, so the rows are built
        // again.
        if (((if ((flags and 6) == 0) flags or (if (composer.f(paddingValues)) 4 else 2) else flags) and 0x13) == 18 && composer.A()) {
            composer.R()
        } else {
            val rootModifier: p0.j_2 = p0.j_2.a
            val paddingModifier: p0.m = a0_2.n(a0_2.k(p0_2.c, paddingValues), 16f, 0f, 2)
            val spacing: Float = 8f
            // The same 8f spacing goes to G.j_2.g here and to p0_2.c for each gap between row
            // groups below.
            val columnPolicy: z_2 = x_2.a(G.j_2.g(spacing), p0.b_2.n0, composer, 6)
            val tl: Int = composer.T.hashCode()
            val columnLocals: k0_2 = composer.l()
            val finalModifier: p0.m = G1_2.u(composer, paddingModifier)
            val columnFactory: P0.z_2 = P0.f_2.b
            composer.a0()
            // k gets columnFactory when composer.S is true and k0 runs otherwise; the policy,
            // locals, key and modifier are then handed over in this order.
            if (composer.S) composer.k(columnFactory) else composer.k0()
            b0.h_2.C(composer, columnPolicy, P0.f_2.e)
            b0.h_2.C(composer, columnLocals, P0.f_2.d)
            b0.h_2.u(composer, tl, P0.f_2.f)
            b0.h_2.y(composer, P0.f_2.g)
            b0.h_2.C(composer, finalModifier, P0.f_2.c)
            val versionModifier: p0.m = p0_2.b(rootModifier, 1f)
            val versionTitleRes: String = G1_2.x(2131755617, composer)
            // versionInfo's value must be a k8.j_2 whose X field is a String, otherwise these
            // casts throw ClassCastException.
            val versionValue: String = (versionInfo.getValue() as k8.j_2<*, *>).X as String
            val versionIcon: j0.d_2 = AgreementIcons.versionIcon
            composer.W(173569579)
            val model: AgreementViewModel = viewModel
            val versionChanged: Boolean = composer.h(model)
            var versionRemembered: Any? = composer.L()
            val emptyMarker: b0.e_2 = b0.m.a
            // The version action captures model, so a new RefInfo is built when composer.h(model)
            // is true or L returns the empty marker; otherwise the earlier one is reused.
            if (versionChanged || versionRemembered === emptyMarker) {
                versionRemembered = RefInfo(model, 0)
                composer.h0(versionRemembered)
            }
            val versionAction: Function0<*> = versionRemembered as Function0<*>
            composer.p(false)
            // The version row is the only row given false as the sixth argument.
            SettingsRow.render(versionModifier, versionTitleRes, versionValue, versionIcon, versionAction, false, composer, 199686)
            val resetModifier: p0.m = p0_2.b(rootModifier, 1f)
            val resetTitleText: String = G1_2.x(2131755616, composer)
            val countdownFmt: String = G1_2.y(2131755622, arrayOf<Any>((countdownText.getValue() as Number).toLong()), composer)
            val resetIcon: j0.d_2 = AgreementIcons.resetIcon
            composer.W(173594522)
            var resetRemembered: Any? = composer.L()
            // No input is compared here, so the StateAction from the first pass keeps the
            // isLoading it captured then, even if a later AgreementScreen carries another.
            if (resetRemembered === emptyMarker) {
                resetRemembered = StateAction(isLoading, 5)
                composer.h0(resetRemembered)
            }
            val resetAction: Function0<*> = resetRemembered as Function0<*>
            composer.p(false)
            SettingsRow.render(resetModifier, resetTitleText, countdownFmt, resetIcon, resetAction, true, composer, 224262)
            val agreeModifier: p0.m = p0_2.b(rootModifier, 1f)
            val agreeTitleRes: String = G1_2.x(2131755613, composer)
            val agreeIcon: j0.d_2 = AgreementIcons.agreeIcon
            composer.W(173617572)
            val handler: AcceptHandler = onAccept
            val agreeChanged: Boolean = composer.h(handler)
            var agreeRemembered: Any? = composer.L()
            // Rebuilt when composer.h reports a different onAccept or nothing is kept yet, so
            // HandlerAction wraps the handler of the latest call.
            if (agreeChanged || agreeRemembered === emptyMarker) {
                agreeRemembered = HandlerAction(handler, 3)
                composer.h0(agreeRemembered)
            }
            val agreeAction: Function0<*> = agreeRemembered as Function0<*>
            composer.p(false)
            SettingsRow.render(agreeModifier, agreeTitleRes, "", agreeIcon, agreeAction, true, composer, 200070)
            a0_2.d(composer, p0_2.c(rootModifier, spacing))
            val serviceModifier: p0.m = p0_2.b(rootModifier, 1f)
            val serviceTitleRes: String = G1_2.x(2131755608, composer)
            val serviceIcon: j0.d_2 = AgreementIcons.serviceIcon
            composer.W(173639804)
            val ctxLocal: Context = ctx
            // or is used rather than ||, so composer.h runs for both ctxLocal and model on each
            // pass even when the first returns true.
            val serviceChanged: Boolean = composer.h(ctxLocal) or composer.h(model)
            var serviceValue: Any? = composer.L()
            if (serviceChanged || serviceValue === emptyMarker) {
                // Starts WebViewActivity from ctxLocal with the agreement address in the url
                // extra; the privacy row repeats this with the privacy policy address.
                serviceValue = {
                    val intent: Intent = Intent(ctxLocal, WebViewActivity::class.java)
                    intent.putExtra("url", model.agreementUrl)
                    ctxLocal.startActivity(intent)
                }
                composer.h0(serviceValue)
            }
            val serviceAction: Function0<*> = serviceValue as Function0<*>
            composer.p(false)
            SettingsRow.render(serviceModifier, serviceTitleRes, "", serviceIcon, serviceAction, true, composer, 200070)
            val privacyModifier: p0.m = p0_2.b(rootModifier, 1f)
            val privacyTitleRes: String = G1_2.x(2131755086, composer)
            val privacyIcon: j0.d_2 = AgreementIcons.privacyIcon
            composer.W(173664154)
            val privacyChanged: Boolean = composer.h(ctxLocal) or composer.h(model)
            var privacyValue: Any? = composer.L()
            if (privacyChanged || privacyValue === emptyMarker) {
                privacyValue = {
                    val intent: Intent = Intent(ctxLocal, WebViewActivity::class.java)
                    intent.putExtra("url", model.privacyPolicyUrl)
                    ctxLocal.startActivity(intent)
                }
                composer.h0(privacyValue)
            }
            val privacyAction: Function0<*> = privacyValue as Function0<*>
            composer.p(false)
            SettingsRow.render(privacyModifier, privacyTitleRes, "", privacyIcon, privacyAction, true, composer, 200070)
            composer.W(173673783)
            val showExtraRows: Boolean = hasCountdown
            val dialogState: W_2<*> = currentLang
            // The gap and the language and post-language rows appear only when hasCountdown is
            // true, while currentLang is read into dialogState either way.
            if (showExtraRows) {
                a0_2.d(composer, p0_2.c(rootModifier, spacing))
                val langModifier: p0.m = p0_2.b(rootModifier, 1f)
                val langTitleRes: String = G1_2.x(2131755611, composer)
                val langIcon: j0.d_2 = AgreementIcons.langIcon
                composer.W(173692901)
                var langValue: Any? = composer.L()
                if (langValue === emptyMarker) {
                    // Built once like the reset action; it captures dialogState, the same object
                    // whose value decides below whether the dialog is shown.
                    langValue = StateAction(dialogState, 6)
                    composer.h0(langValue)
                }
                val langAction: Function0<*> = langValue as Function0<*>
                composer.p(false)
                SettingsRow.render(langModifier, langTitleRes, "", langIcon, langAction, true, composer, 224646)
                val postLangModifier: p0.m = p0_2.b(rootModifier, 1f)
                val postLangTitleRes: String = G1_2.x(2131755610, composer)
                val postLangIcon: j0.d_2 = AgreementIcons.postLangIcon
                composer.W(173724000)
                val postLangChanged: Boolean = composer.h(model) or composer.h(ctxLocal)
                var postLangValue: Any? = composer.L()
                if (postLangChanged || postLangValue === emptyMarker) {
                    postLangValue = {
                        // Unwraps the context to its hosting activity, if any, and finishes it
                        var current: Context? = ctxLocal
                        var activity: Activity? = null
                        while (current is ContextWrapper) {
                            if (current is Application || current is Service) {
                                break
                            }
                            if (current is Activity) {
                                activity = current
                                break
                            }
                            current = current.baseContext
                        }
                        activity?.finish()
                    }
                    composer.h0(postLangValue)
                }
                val postLangAction: Function0<*> = postLangValue as Function0<*>
                composer.p(false)
                SettingsRow.render(postLangModifier, postLangTitleRes, "", postLangIcon, postLangAction, true, composer, 200070)
            }
            composer.p(false)
            // Pairs with the a0 made for the column, so the dialog is called after all rows.
            composer.p(true)
            // dialogState's value must be a Boolean. When it is true, a dismiss StateAction and a
            // StateResultCallback go to ReviewPromptDialog.show with host; both capture
            // dialogState and are each built once.
            if (dialogState.getValue() as Boolean) {
                composer.W(1126700696)
                var dismissValue: Any? = composer.L()
                if (dismissValue === emptyMarker) {
                    dismissValue = StateAction(dialogState, 7)
                    composer.h0(dismissValue)
                }
                val dismissAction: Function0<*> = dismissValue as Function0<*>
                var resultValue: Any? = G_2.g(composer, false, 1126703226)
                if (resultValue === emptyMarker) {
                    resultValue = StateResultCallback(dialogState, 0)
                    composer.h0(resultValue)
                }
                val resultAction: Function1<*, *> = resultValue as Function1<*, *>
                composer.p(false)
                ReviewPromptDialog.show(host, dismissAction, resultAction, composer, 432, 0)
            }
        }
        return Unit
    }
}
