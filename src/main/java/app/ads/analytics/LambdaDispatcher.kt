/*
 * One function object stands in for many small callbacks: kind, fixed at construction, picks the
 * branch that invoke runs on its single argument. Branches cast the argument to the type they
 * expect, so passing the wrong kind of value fails with a ClassCastException. Several branches
 * return Unit and ignore the argument. Any unlisted kind treats the argument as a ViewGroup and
 * logs "update" under "AdArea".
 */
package app.ads.analytics

import android.content.Context
import android.view.ViewGroup
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalContext
import app.logging.AppLog
import kotlinx.serialization.json.JsonBuilder

class LambdaDispatcher(val kind: Int) : (Any?) -> Any? {

    // Always dispatches to the no-op case, whatever arguments are given
    constructor(kind: Int, owner: I.q_2) : this(28)

    override fun invoke(o1: Any?): Any? = when (kind) {
        4 -> {
            val receiver = o1 as W0.v_2
            val value = W0.g_2.c
            val properties = W0.t_2.a
            val key = W0.r_2.c
            val property = W0.t_2.a[1]
            receiver.b(key, value)
        }
        17 -> {
            throw A4.t_2.f(o1)
        }
        // Returns true exactly when the argument is null.
        13 -> o1 == null
        28 -> Unit
        7 -> {
            // A null argument yields true, since the negated check falls back to false.
            val value = o1 as J0.y_2?
            !(if (value != null) J0.y_2.a(value.a, 2) else false)
        }
        10 -> {
            val builder = o1 as JsonBuilder
            builder.b = true
            Unit
        }
        20 -> {
            throw A4.t_2.f(o1)
        }
        11 -> {
            val sequence = o1 as F8.l_2
            sequence.iterator()
        }
        18 -> {
            throw A4.t_2.f(o1)
        }
        1 -> {
            val scope = (o1 as P0.H_2)
            scope.a()
            Unit
        }
        5 -> {
            val scope = o1 as b0.k0_2
            val localContext = LocalContext
            val context = b0.h_2.x(scope, localContext) as Context

            // Devices that report the leanback feature get the second value; all others get the
            // first.
            if (!context.packageManager.hasSystemFeature("android.software.leanback")) {
                C.c_2.c
            } else {
                C.f_2.b
            }
        }
        12 -> h.g_2.X.invoke()
        9 -> {
            val entry = o1 as Map.Entry<*, *>
            "${entry.key}=${entry.value}"
        }
        19 -> {
            throw A4.t_2.f(o1)
        }
        2 -> Unit
        26 -> Unit
        15 -> Unit
        21 -> Unit
        14 -> Unit
        27 -> {
            val list = o1 as List<*>
            // Reads the first two list items as numbers truncated to Int; a list with fewer than
            // two items throws IndexOutOfBoundsException.
            I.y_2((list[0] as Number).toInt(), (list[1] as Number).toInt())
        }
        16 -> {
            throw A4.t_2.f(o1)
        }
        3 -> {
            val scope = o1 as b0.k0_2
            val staticValue = B.w_2.a
            val localContext = LocalContext
            val context = b0.h_2.x(scope, localContext) as Context
            val localDensity = Q0.h0_2.h
            val density = b0.h_2.x(scope, localDensity) as k1.c_2
            val localOverscroll = B.v0_2.a
            // A missing overscroll value makes this branch return null.
            val overscroll = b0.h_2.x(scope, localOverscroll) as B.u0_2?

            overscroll?.let { B.v_2(context, density, it.a, it.b) }
        }
        25 -> null
        6 -> Unit
        8 -> Unit
        24 -> {
            val drawScope = o1 as DrawScope
            DrawScope.g0(drawScope, w0.w_2.b(2132943394), 0L, drawScope.b(), 122)
            Unit
        }
        22 -> (o1 as G.B0_2).e
        23 -> (o1 as G.B0_2).f
        // Same as kind 10: sets b on the builder and returns Unit.
        0 -> {
            val builder = o1 as JsonBuilder
            builder.b = true
            Unit
        }
        else -> {
            val view = o1 as ViewGroup
            AppLog.log("AdArea", "update")
            Unit
        }
    }
}
