/*
 * Packs seven composable bodies into one two-argument function object, chosen by id. Each call
 * casts p1 to the composer b0.r_2 and p2 to the changed-flags number. Ids 0, 4, 5 and the fallback
 * skip through composer.R() when the low two flag bits equal 2 and composer.A() agrees, while ids
 * 1, 2 and 3 ask composer.O instead. Ids 1 and 3 emit a layout node in a fixed order: open with
 * a0(), create or reuse the node, set policy, locals, key hash and modifier, run the content, then
 * close with p(true).
 */
package app.paywall

import G.a0_2
import G.g0_2
import G.k0_2
import G.m0_2
import G.n0_2
import G.p0_2

import X.F0_2
import X.f0_2
import X.z0_2

import com.google.android.gms.internal.measurement.G1_2

/** Several composable lambda bodies in one class; [id] selects the body. */
class ComposeLambdaWrapper(
    @JvmField val first: Any?,
    @JvmField val id: Int,
    @JvmField val second: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * Builds id 0, the only body that reads first and second as () -> Unit callbacks.
     */
    constructor(first: () -> Unit, second: () -> Unit) : this(first, 0, second)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Ids 0 to 5 each have a branch; any other id, negative ones included, runs the fallback
        // body.
        when (id) {
            0 -> {
                val composer = p1 as b0.r_2
                // Skip check on the low two bits: flags 2 or 6 give 2 and skip when composer.A()
                // is true, while flags 3 give 3 and always compose.
                if (((p2 as Number).toInt() and 3) == 2 && composer.A()) {
                    composer.R()
                } else {
                    f0_2.b(
                        p0_2.b(p0.j_2.a, 0.9f),
                        O.e_2.a(20f),
                        f0_2.h((composer.j(X.u_2.a) as X.t_2).p, composer, 0),
                        f0_2.i(8f, 62),
                        j0.i_2.c(670491235, L6.A_2(first as () -> Unit, 1, second as () -> Unit), composer),
                        composer,
                        196608,
                        16
                    )
                }
            }
            1 -> {
                val composer = p1 as b0.r_2
                val flags = (p2 as Number).toInt()
                // composer.O receives bit 0 of flags and whether the low two bits differ from 2; a
                // false result skips the group through composer.R().
                if (composer.O(flags and 1, (flags and 3) != 2)) {
                    val rowModifier = a0_2.k(p0_2.a(X.g_2.c, X.g_2.d), first as g0_2)
                    val rowPolicy: m0_2 = k0_2.a(G.j_2.e, p0.b_2.l0, composer, 54)
                    val keyHash = composer.T.hashCode()
                    val locals: b0.k0_2 = composer.l()
                    val materialized = G1_2.u(composer, rowModifier)
                    val nodeFactory = P0.f_2.b
                    composer.a0()
                    // With S set the node is being inserted, so it is created from nodeFactory;
                    // otherwise k0() reuses the existing node.
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    b0.h_2.C(composer, rowPolicy, P0.f_2.e)
                    b0.h_2.C(composer, locals, P0.f_2.d)
                    val setKeyHash = P0.f_2.f
                    // The key hash is stored and applied only on insert or when the slot read by
                    // L() holds a different value, so an unchanged recomposition leaves it alone.
                    if (composer.S || composer.L() != keyHash) {
                        composer.h0(keyHash)
                        composer.b(keyHash, setKeyHash)
                    }
                    b0.h_2.C(composer, materialized, P0.f_2.c)
                    (second as (Any?, Any?, Any?) -> Any?).invoke(n0_2.a, composer, 6)
                    // Closes the node group that a0() opened.
                    composer.p(true)
                } else {
                    composer.R()
                }
            }
            2 -> {
                val composer = p1 as b0.r_2
                val flags = (p2 as Number).toInt()
                if (composer.O(flags and 1, (flags and 3) != 2)) {
                    z0_2.a((first as F0_2).j, second as j0.d_2, composer, 0)
                } else {
                    composer.R()
                }
            }
            3 -> {
                val composer = p1 as b0.r_2
                val flags = (p2 as Number).toInt()
                if (composer.O(flags and 1, (flags and 3) != 2)) {
                    val companion = p0.j_2.a
                    val boxPolicy = G.o_2.d(p0.b_2.X, false)
                    val keyHash = composer.T.hashCode()
                    val locals: b0.k0_2 = composer.l()
                    val materialized = G1_2.u(composer, companion)
                    val nodeFactory = P0.f_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    b0.h_2.C(composer, boxPolicy, P0.f_2.e)
                    b0.h_2.C(composer, locals, P0.f_2.d)
                    val setKeyHash = P0.f_2.f
                    if (composer.S || composer.L() != keyHash) {
                        composer.h0(keyHash)
                        composer.b(keyHash, setKeyHash)
                    }
                    b0.h_2.C(composer, materialized, P0.f_2.c)
                    (first as j0.d_2).invoke(second as X.n0_2, composer, 6)
                    composer.p(true)
                } else {
                    composer.R()
                }
            }
            4 -> {
                val composer = p1 as b0.r_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.A()) {
                    composer.R()
                } else {
                    val content = (first as n2.n_2).h0
                    content.invoke(second as m2.d_2, composer, 0)
                }
            }
            5 -> {
                val composer = p1 as b0.r_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.A()) {
                    composer.R()
                } else {
                    val content = second as j0.d_2
                    r9.g_2.c(first as m0.f_2, content, composer, 0)
                }
            }
            else -> {
                val composer = p1 as b0.r_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.A()) {
                    composer.R()
                } else {
                    val entry = first as m2.d_2
                    // The fallback needs first to be an m2.d_2 whose Y holds an n2.h_2; its g0
                    // content receives second and the entry.
                    val destination = entry.Y as n2.h_2
                    destination.g0.d(second as y.l_2, entry, composer, 0)
                }
            }
        }

        // Skipped and composed paths alike return Unit.
        return Unit
    }
}
