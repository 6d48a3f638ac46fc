/*
 * Builds the connection status content from owner.stateFlow. Kind 0 produces the status line, and
 * any other kind produces the selected-node card. Each body casts its three arguments and tests
 * bits of the last one. If the test matches and A() is true, it calls R() and builds nothing.
 * Otherwise it reads ProfileUiState through b0.h_2.m and emits pieces in nested spans. Each span
 * starts with a0, passes through the same five b0.h_2 calls, and ends with a matching p(true).
 * Conditional pieces sit between W and p(false).
 */
package app.connect

import app.theme.AppColors
import com.google.android.gms.internal.measurement.E1_2
import com.google.android.gms.internal.measurement.G1_2

/**
 * kind is fixed at construction. 0 picks the status-line body and every other value picks the card
 * body. owner supplies stateFlow, which both bodies read on each call.
 */
class StatusContentLambda(
    val owner: ProfileViewModel,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any {
    /**
     * The arguments are cast without checks: p1 to the body's scope type, p2 to b0.r_2 and p3 to
     * Number. A mismatch throws ClassCastException. Both bodies return Unit.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any {
        when (kind) {
            0 -> {
                val rowScope = p1 as G.w_2
                val composer = p2 as b0.r_2
                val flags = (p3 as Number).toInt()
                var dirty = flags
                // dirty starts as flags. When bits 0x6 are clear, it gains 0x4 if
                // composer.f(rowScope) is true and 0x2 if not. Example: flags 0 with f false gives
                // dirty 0x2.
                if (flags and 0x6 == 0) {
                    dirty = dirty or if (composer.f(rowScope)) 0x4 else 0x2
                }
                // The body is skipped only when the masked bits equal 0x12 and A() is true.
                // Example: flags 0x12 keeps dirty at 0x12, because 0x12 and 0x6 gives 0x2, which
                // is non-zero. So R() runs. A dirty of 0x4 or 0x2 never matches, so the body runs.
                if ((dirty and 0x13) == 0x12 && composer.A()) {
                    composer.R()
                } else {
                    val state3 = b0.h_2.m(owner.stateFlow, composer)
                    val layout1 = p0.j_2.a
                    val local = p0.b_2.f0
                    val layout = G.t_2.a.a(layout1, local)
                    val box = p0.b_2.o0
                    val box1 = G.x_2.a(G.j_2.c, box, composer, 48)
                    val hash2 = composer.T.hashCode()
                    val local5 = composer.l()
                    val composed3 = G1_2.u(composer, layout)
                    val instanceInitializeRunnable = P0.f_2.b
                    // S chooses between k with P0.f_2.b and k0. The five b0.h_2 calls that follow
                    // pass their values in the order e, d, f, g, c, which is the same order in
                    // every span of this class. This a0 is matched by the final p(true) in this
                    // body.
                    composer.a0()
                    if (composer.S) {
                        composer.k(instanceInitializeRunnable)
                    } else {
                        composer.k0()
                    }
                    b0.h_2.C(composer, box1, P0.f_2.e)
                    b0.h_2.C(composer, local5, P0.f_2.d)
                    b0.h_2.u(composer, hash2, P0.f_2.f)
                    b0.h_2.y(composer, P0.f_2.g)
                    b0.h_2.C(composer, composed3, P0.f_2.c)
                    val e = (state3.value as ProfileUiState).connectionStatus
                    val str: String
                    // The branch is chosen by ordinal, so reordering the connectionStatus enum
                    // changes which label and icon appear. Ordinal 0 adds X.a0_2.a at 24f, 1 adds
                    // the ic_power icon and 2 adds the ic_shield icon.
                    when (e.ordinal) {
                        0 ->
                            {
                                // Each branch pairs its W with a p(false) before str is assigned,
                                // so the pairs stay balanced whichever branch runs.
                                composer.W(-2094892901)
                                X.a0_2.a(
                                    G.p0_2.f(layout1, 24f),
                                    0L,
                                    0.0f,
                                    0L,
                                    0,
                                    0.0f,
                                    composer,
                                    6,
                                    62,
                                )
                                composer.p(false)
                                str = "Protecting..."
                            }

                        1 ->
                            {
                                composer.W(-2094389089)
                                val i1 = 0
                                val painter =
                                    E1_2.v(R.drawable.ic_power, composer, i1)
                                B.z_2.b(
                                    painter,
                                    null,
                                    null,
                                    null,
                                    null,
                                    0.0f,
                                    null,
                                    composer,
                                    0x38,
                                    124,
                                )
                                composer.p(false)
                                str = "Start protection"
                            }

                        2 ->
                            {
                                composer.W(-2094653116)
                                val i2 = 0
                                val painter2 =
                                    E1_2.v(R.drawable.ic_shield, composer, i2)
                                B.z_2.b(
                                    painter2,
                                    null,
                                    null,
                                    null,
                                    null,
                                    0.0f,
                                    null,
                                    composer,
                                    0x38,
                                    124,
                                )
                                composer.p(false)
                                str = "Under protection"
                            }

                        else ->
                            {
                                // An unknown ordinal still calls p(false) before throwing A5.o_2,
                                // so the W and p(false) pairing holds on that path too.
                                composer.W(1456441718)
                                composer.p(false)
                                throw A5.o_2(0, 0)
                            }
                    }
                    // str is always assigned at this point, because the else branch throws. The
                    // text style is the h field of the X.F0_2 read through X.G0_2.a.
                    X.z0_2.b(
                        str,
                        G.a0_2.p(layout1, 0.0f, 8f, 0.0f, 0.0f, 13),
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (composer.j(X.G0_2.a) as X.F0_2).h,
                        composer,
                        48,
                        0,
                        131068,
                    )
                    composer.p(true)
                }
                return Unit
            }

            else -> {
                // Unlike kind 0, this body derives no dirty value from columnScope. Only the 0x11
                // bits of changed decide whether it is skipped.
                val columnScope = p1 as G.A_2
                val composer2 = p2 as b0.r_2
                val changed = p3 as Number
                // Example: changed 0x10 masks to 16, so the body is skipped if A() is true. A
                // value of 0x11 or 0x01 never equals 16, so the body always runs.
                if ((changed.toInt() and 0x11) == 16 && composer2.A()) {
                    composer2.R()
                } else {
                    val layout1 = p0.j_2.a
                    val layout2 =
                        B.z_2.e(
                            G.p0_2.h(G.p0_2.b(layout1, 1.0f), 72f),
                            AppColors.cardBackground,
                            w0.w_2.b,
                        )
                    // f1 (8f) is used for the card padding, the label offset and the spacer before
                    // the indicator. Changing it moves all three.
                    val f1 = 8f
                    val padded = G.a0_2.m(layout2, 16f, f1)
                    val box2 = p0.b_2.l0
                    val arrangement = G.j_2.a
                    val box3 = G.k0_2.a(arrangement, box2, composer2, 48)
                    val hash = composer2.T.hashCode()
                    val local2 = composer2.l()
                    val composed = G1_2.u(composer2, padded)
                    val instanceInitializeRunnable6 = P0.f_2.b
                    // This is the first of three nested a0 calls in this body. They are matched in
                    // reverse order: the last one by the first of the two consecutive p(true)
                    // calls, and this one by the final p(true).
                    composer2.a0()
                    if (composer2.S) {
                        composer2.k(instanceInitializeRunnable6)
                    } else {
                        composer2.k0()
                    }
                    b0.h_2.C(composer2, box3, P0.f_2.e)
                    b0.h_2.C(composer2, local2, P0.f_2.d)
                    b0.h_2.u(composer2, hash, P0.f_2.f)
                    b0.h_2.y(composer2, P0.f_2.g)
                    b0.h_2.C(composer2, composed, P0.f_2.c)
                    // The state holder is obtained after the card span starts. state.value is read
                    // again at each use below, so the label and the indicator each see the value
                    // at that read.
                    val state = b0.h_2.m(owner.stateFlow, composer2)
                    val selectedNode = (state.value as ProfileUiState).selectedNode
                    composer2.W(-1498136322)
                    // The icon state is remembered across recompositions: it is built from the
                    // selected node on first composition and rebuilt whenever the selected node
                    // changes.
                    val nodeChanged = composer2.f(selectedNode)
                    var iconState = composer2.L()
                    if (nodeChanged || iconState === b0.m.a) {
                        iconState = b0.h_2.r(NodeIconLambda(selectedNode, 0))
                        composer2.h0(iconState)
                    }
                    // The stored object must be a b0.a1_2. Its value is cast to Number and passed
                    // to E1_2.v in the same slot where other calls pass R.drawable ids.
                    val obj2 = iconState as b0.a1_2
                    // Matches the W called just before the icon state lookup.
                    composer2.p(false)
                    val painter3 = E1_2.v((obj2.value as Number).toInt(), composer2, 0)
                    B.z_2.b(
                        painter3,
                        null,
                        null,
                        null,
                        null,
                        0.0f,
                        null,
                        composer2,
                        0x38,
                        0x7c,
                    )
                    val entry =
                        G.a0_2.p(layout1, f1, 0.0f, 0.0f, 0.0f, 14)
                    val centerRowLayout =
                        G.x_2.a(G.j_2.c, p0.b_2.n0, composer2, 0)
                    val compositeHash =
                        composer2.T.hashCode()
                    val local3 = composer2.l()
                    val composed2 =
                        G1_2.u(composer2, entry)
                    val instanceInitializeRunnable2 =
                        P0.f_2.b
                    // The second span holds active_text and the third span. It is matched by the
                    // second of the two consecutive p(true) calls.
                    composer2.a0()
                    if (composer2.S) {
                        composer2.k(instanceInitializeRunnable2)
                    } else {
                        composer2.k0()
                    }
                    b0.h_2.C(composer2, centerRowLayout, P0.f_2.e)
                    b0.h_2.C(composer2, local3, P0.f_2.d)
                    b0.h_2.u(composer2, compositeHash, P0.f_2.f)
                    b0.h_2.y(composer2, P0.f_2.g)
                    b0.h_2.C(composer2, composed2, P0.f_2.c)
                    // The text comes from resources through G1_2.x and uses style field h. The
                    // node label below uses field k of the same X.F0_2.
                    val str2 = G1_2.x(R.string.active_text, composer2)
                    val typography = X.G0_2.a
                    val final = (composer2.j(typography) as X.F0_2).h
                    X.z0_2.b(
                        str2,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        final,
                        composer2,
                        0,
                        0,
                        131070,
                    )
                    // Node label: explicit name, "AUTO" for the automatic choice, else a loading hint
                    val str3: String =
                        run {
                            val currentNode = selectedNode
                            val label: String? =
                                if (currentNode != null) {
                                    val nodeLabel =
                                        if (currentNode.info.id == "AUTO_ALL") "AUTO" else currentNode.displayName
                                    nodeLabel
                                } else {
                                    null
                                }
                            // Example: an info.id of "AUTO_ALL" gives "AUTO", and any other node
                            // gives its displayName. With no node, a profileState of Loading gives
                            // "Prepare" and every other state gives "Fetching".
                            label
                                ?: if ((state.value as ProfileUiState).profileState == ProfileState.Loading) {
                                    "Prepare"
                                } else {
                                    "Fetching"
                                }
                        }
                    val centerRowLayout3 =
                        G.k0_2.a(arrangement, box2, composer2, 48)
                    val key2 =
                        composer2.T.hashCode()
                    val local8 =
                        composer2.l()
                    val composed4 =
                        G1_2.u(composer2, layout1)
                    val instanceInitializeRunnable5 =
                        P0.f_2.b
                    // The third span holds the node label and the optional indicator. It is
                    // matched by the first of the two consecutive p(true) calls.
                    composer2.a0()
                    if (composer2.S) {
                        composer2.k(instanceInitializeRunnable5)
                    } else {
                        composer2.k0()
                    }
                    b0.h_2.C(composer2, centerRowLayout3, P0.f_2.e)
                    b0.h_2.C(composer2, local8, P0.f_2.d)
                    b0.h_2.u(composer2, key2, P0.f_2.f)
                    b0.h_2.y(composer2, P0.f_2.g)
                    b0.h_2.C(composer2, composed4, P0.f_2.c)
                    X.z0_2.b(
                        str3,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (composer2.j(typography) as X.F0_2).k,
                        composer2,
                        0,
                        0,
                        131070,
                    )
                    // Matched by the p(false) after the if, whether or not the if body runs.
                    composer2.W(-2030907229)
                    // Every state other than Ready, Loading included, adds a spacer of f1 and then
                    // X.a0_2.a at 14f with 2f.
                    if ((state.value as ProfileUiState).profileState != ProfileState.Ready) {
                        G.a0_2.d(composer2, G.p0_2.f(layout1, f1))
                        X.a0_2.a(
                            G.p0_2.f(layout1, 14f),
                            0L,
                            2f,
                            0L,
                            0,
                            0.0f,
                            composer2,
                            390,
                            58,
                        )
                    }
                    composer2.p(false)
                    composer2.p(true)
                    composer2.p(true)
                    G.a0_2.d(composer2, G.n0_2.a(layout1, 1.0f))
                    // The arrow vector is built once and stored in r9.g_2.a. Later calls that find
                    // it non-null reuse it without building the path again.
                    var same =
                        r9.g_2.a
                    if (same == null) {
                        val builder4 =
                            C0.f_2(
                                "AutoMirrored.Filled.KeyboardArrowRight",
                                24.0f,
                                24.0f,
                                24.0f,
                                24.0f,
                                0L,
                                0,
                                true,
                                96,
                            )
                        val wrapped3 =
                            w0.L_2(w0.q_2.b)
                        val pathList0 =
                            arrayListOf(
                                C0.p_2(8.59f, 16.59f),
                                C0.o_2(13.17f, 12.0f),
                                C0.o_2(8.59f, 7.41f),
                                C0.o_2(10.0f, 6.0f),
                                C0.w_2(6.0f, 6.0f),
                                C0.w_2(-6.0f, 6.0f),
                                C0.w_2(-1.41f, -1.41f),
                                C0.l_2.c,
                            )
                        C0.f_2.a(
                            builder4,
                            pathList0,
                            wrapped3,
                        )
                        // builder4.b() gives the value that is cached and then passed to X.K_2.b
                        // at 32f.
                        same = builder4.b()
                        r9.g_2.a = same
                    }
                    X.K_2.b(
                        same,
                        "",
                        G.p0_2.f(layout1, 32f),
                        0L,
                        composer2,
                        432,
                        8,
                    )
                    // Matches the a0 of the card span, the first one in this body.
                    composer2.p(true)
                }
                return Unit
            }
        }
    }
}
