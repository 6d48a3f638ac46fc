/*
 * Builds, while each instance is being constructed, a fixed set of 584 public final fields, each
 * holding whatever the statically imported s returns when handed a newly created helper from one
 * of twenty classes, LazyInitA through LazyInitT. Every helper is constructed with this same
 * instance and an integer. Across the calls below, LazyInitA to LazyInitS each receive every
 * integer from 0 to 29 exactly once, and LazyInitT receives 0 to 17. Java runs field initializers
 * and instance initializer blocks strictly top to bottom, so declaration order is the order in
 * which helpers are built and s is called. The only state the helpers share is the enclosing
 * instance.
 */
package app.lazy;

import static com.google.android.gms.internal.measurement.G1_2.s;

import k8.AdLogTag;

/**
 * The class is final, so no subclass can add initializers that run after these or see this table
 * half filled. There is no declared constructor, so the implicit public no-argument constructor
 * runs every initializer below in textual order. If any helper constructor or any call to s
 * throws, the exception propagates out of new LazyComponents() and no instance reaches the caller.
 * Each bare s below resolves to the static import; a method named s declared in this class would
 * shadow it.
 */
public final class LazyComponents
{
    /**
     * This instance is handed out before its construction has finished. While this line runs,
     * every field declared further down is still null and none of the later helpers exist yet. A
     * helper that reads fields of this in its constructor, or work that s does with it
     * immediately, can only rely on fields declared above its own line. Moving a line therefore
     * changes what such code can see.
     */
    public final AdLogTag lazyValue1 = s(new LazyInitA(this, 0));
    /**
     * Every new expression here creates a distinct helper object, even when two lines use the same
     * class. The stored value is whatever s returns for that object; because the field type is
     * AdLogTag, s's result must be assignable to it.
     */
    public final AdLogTag lazyValue2 = s(new LazyInitA(this, 1));
    public final AdLogTag lazyValue3 = s(new LazyInitA(this, 2));
    public final AdLogTag lazyValue4 = s(new LazyInitA(this, 3));
    public final AdLogTag lazyValue5 = s(new LazyInitA(this, 4));
    public final AdLogTag lazyValue6 = s(new LazyInitA(this, 5));
    /**
     * Each field is final, so it is assigned exactly once, here, and never again. Changing which
     * helper or integer a field uses can only be done by editing its initializer.
     */
    public final AdLogTag lazyValue7 = s(new LazyInitA(this, 6));
    public final AdLogTag lazyValue8 = s(new LazyInitA(this, 7));
    public final AdLogTag lazyValue9 = s(new LazyInitA(this, 8));
    public final AdLogTag lazyValue10 = s(new LazyInitA(this, 9));
    public final AdLogTag lazyValue11 = s(new LazyInitA(this, 10));
    public final AdLogTag lazyValue12 = s(new LazyInitA(this, 11));
    public final AdLogTag lazyValue13 = s(new LazyInitA(this, 12));
    public final AdLogTag lazyValue14 = s(new LazyInitA(this, 13));
    public final AdLogTag lazyValue15 = s(new LazyInitA(this, 14));
    public final AdLogTag lazyValue16 = s(new LazyInitA(this, 15));
    public final AdLogTag lazyValue17 = s(new LazyInitA(this, 16));
    public final AdLogTag lazyValue18 = s(new LazyInitA(this, 17));
    public final AdLogTag lazyValue19 = s(new LazyInitA(this, 18));
    public final AdLogTag lazyValue20 = s(new LazyInitA(this, 19));
    /**
     * Last of the thirty LazyInitA calls. The integers 0 to 29 appear in ascending order with no
     * gaps, so lazyValue1 to lazyValue30 map to LazyInitA with the field number minus one.
     */
    public final AdLogTag lazyValue21 = s(new LazyInitA(this, 20));
    public final AdLogTag lazyValue22 = s(new LazyInitA(this, 21));
    public final AdLogTag lazyValue23 = s(new LazyInitA(this, 22));
    public final AdLogTag lazyValue24 = s(new LazyInitA(this, 23));
    public final AdLogTag lazyValue25 = s(new LazyInitA(this, 24));
    public final AdLogTag lazyValue26 = s(new LazyInitA(this, 25));
    public final AdLogTag lazyValue27 = s(new LazyInitA(this, 26));
    public final AdLogTag lazyValue28 = s(new LazyInitA(this, 27));
    public final AdLogTag lazyValue29 = s(new LazyInitA(this, 28));
    public final AdLogTag lazyValue30 = s(new LazyInitA(this, 29));
    /**
     * In the runs that stay in order, the field number equals thirty times the helper's letter
     * position (A = 0), plus the integer, plus one. For example, lazyValue45 is LazyInitB with 14:
     * 30 × 1 + 14 + 1 = 45. LazyInitB follows this rule through lazyValue60.
     */
    public final AdLogTag lazyValue31 = s(new LazyInitB(this, 0));
    public final AdLogTag lazyValue32 = s(new LazyInitB(this, 1));
    public final AdLogTag lazyValue33 = s(new LazyInitB(this, 2));
    public final AdLogTag lazyValue34 = s(new LazyInitB(this, 3));
    public final AdLogTag lazyValue35 = s(new LazyInitB(this, 4));
    public final AdLogTag lazyValue36 = s(new LazyInitB(this, 5));
    public final AdLogTag lazyValue37 = s(new LazyInitB(this, 6));
    public final AdLogTag lazyValue38 = s(new LazyInitB(this, 7));
    public final AdLogTag lazyValue39 = s(new LazyInitB(this, 8));
    public final AdLogTag lazyValue40 = s(new LazyInitB(this, 9));
    public final AdLogTag lazyValue41 = s(new LazyInitB(this, 10));
    public final AdLogTag lazyValue42 = s(new LazyInitB(this, 11));
    public final AdLogTag lazyValue43 = s(new LazyInitB(this, 12));
    public final AdLogTag lazyValue44 = s(new LazyInitB(this, 13));
    public final AdLogTag lazyValue45 = s(new LazyInitB(this, 14));
    public final AdLogTag lazyValue46 = s(new LazyInitB(this, 15));
    public final AdLogTag lazyValue47 = s(new LazyInitB(this, 16));
    public final AdLogTag lazyValue48 = s(new LazyInitB(this, 17));
    public final AdLogTag lazyValue49 = s(new LazyInitB(this, 18));
    public final AdLogTag lazyValue50 = s(new LazyInitB(this, 19));
    public final AdLogTag lazyValue51 = s(new LazyInitB(this, 20));
    public final AdLogTag lazyValue52 = s(new LazyInitB(this, 21));
    public final AdLogTag lazyValue53 = s(new LazyInitB(this, 22));
    public final AdLogTag lazyValue54 = s(new LazyInitB(this, 23));
    public final AdLogTag lazyValue55 = s(new LazyInitB(this, 24));
    public final AdLogTag lazyValue56 = s(new LazyInitB(this, 25));
    public final AdLogTag lazyValue57 = s(new LazyInitB(this, 26));
    public final AdLogTag lazyValue58 = s(new LazyInitB(this, 27));
    public final AdLogTag lazyValue59 = s(new LazyInitB(this, 28));
    public final AdLogTag lazyValue60 = s(new LazyInitB(this, 29));
    /**
     * LazyInitC starts in order with 0, but only integers 0 to 11 follow directly. That covers
     * lazyValue61 to lazyValue72, and 30 × 2 + 11 + 1 = 72 still fits the formula.
     */
    public final AdLogTag lazyValue61 = s(new LazyInitC(this, 0));
    public final AdLogTag lazyValue62 = s(new LazyInitC(this, 1));
    public final AdLogTag lazyValue63 = s(new LazyInitC(this, 2));
    public final AdLogTag lazyValue64 = s(new LazyInitC(this, 3));
    public final AdLogTag lazyValue65 = s(new LazyInitC(this, 4));
    public final AdLogTag lazyValue66 = s(new LazyInitC(this, 5));
    public final AdLogTag lazyValue67 = s(new LazyInitC(this, 6));
    public final AdLogTag lazyValue68 = s(new LazyInitC(this, 7));
    public final AdLogTag lazyValue69 = s(new LazyInitC(this, 8));
    public final AdLogTag lazyValue70 = s(new LazyInitC(this, 9));
    public final AdLogTag lazyValue71 = s(new LazyInitC(this, 10));
    public final AdLogTag lazyValue72 = s(new LazyInitC(this, 11));
    /**
     * Here LazyInitC jumps from 11 to 18, so the formula breaks. lazyValue73 gets 18, where the
     * formula would predict 79. LazyInitC's integers 12 to 17 are built only after all thirty
     * LazyInitD helpers, at lazyValue115 to lazyValue120.
     */
    public final AdLogTag lazyValue73 = s(new LazyInitC(this, 18));
    public final AdLogTag lazyValue74 = s(new LazyInitC(this, 19));
    public final AdLogTag lazyValue75 = s(new LazyInitC(this, 20));
    public final AdLogTag lazyValue76 = s(new LazyInitC(this, 21));
    public final AdLogTag lazyValue77 = s(new LazyInitC(this, 22));
    public final AdLogTag lazyValue78 = s(new LazyInitC(this, 23));
    public final AdLogTag lazyValue79 = s(new LazyInitC(this, 24));
    public final AdLogTag lazyValue80 = s(new LazyInitC(this, 25));
    public final AdLogTag lazyValue81 = s(new LazyInitC(this, 26));
    public final AdLogTag lazyValue82 = s(new LazyInitC(this, 27));
    public final AdLogTag lazyValue83 = s(new LazyInitC(this, 28));
    public final AdLogTag lazyValue84 = s(new LazyInitC(this, 29));
    /**
     * LazyInitD starts at lazyValue85 instead of lazyValue91 (30 × 3 + 0 + 1). The six LazyInitC
     * entries placed after the D run account for that offset of six. Integers 0 to 11 come first,
     * in order.
     */
    public final AdLogTag lazyValue85 = s(new LazyInitD(this, 0));
    public final AdLogTag lazyValue86 = s(new LazyInitD(this, 1));
    public final AdLogTag lazyValue87 = s(new LazyInitD(this, 2));
    public final AdLogTag lazyValue88 = s(new LazyInitD(this, 3));
    public final AdLogTag lazyValue89 = s(new LazyInitD(this, 4));
    public final AdLogTag lazyValue90 = s(new LazyInitD(this, 5));
    public final AdLogTag lazyValue91 = s(new LazyInitD(this, 6));
    public final AdLogTag lazyValue92 = s(new LazyInitD(this, 7));
    public final AdLogTag lazyValue93 = s(new LazyInitD(this, 8));
    public final AdLogTag lazyValue94 = s(new LazyInitD(this, 9));
    public final AdLogTag lazyValue95 = s(new LazyInitD(this, 10));
    public final AdLogTag lazyValue96 = s(new LazyInitD(this, 11));
    /**
     * Within LazyInitD, the block of integers 15 to 17 is built before the block 12 to 14. Code
     * that depends on these helpers being created in ascending integer order would see 15 before
     * 12.
     */
    public final AdLogTag lazyValue97 = s(new LazyInitD(this, 15));
    public final AdLogTag lazyValue98 = s(new LazyInitD(this, 16));
    public final AdLogTag lazyValue99 = s(new LazyInitD(this, 17));
    /**
     * LazyInitD's 12 to 14 follow the 15 to 17 block. Together the two blocks fill 12 through 17
     * without gaps or repeats.
     */
    public final AdLogTag lazyValue100 = s(new LazyInitD(this, 12));
    public final AdLogTag lazyValue101 = s(new LazyInitD(this, 13));
    public final AdLogTag lazyValue102 = s(new LazyInitD(this, 14));
    /**
     * LazyInitD resumes in ascending order from 18 to 29. This completes its thirty integers at
     * lazyValue114.
     */
    public final AdLogTag lazyValue103 = s(new LazyInitD(this, 18));
    public final AdLogTag lazyValue104 = s(new LazyInitD(this, 19));
    public final AdLogTag lazyValue105 = s(new LazyInitD(this, 20));
    public final AdLogTag lazyValue106 = s(new LazyInitD(this, 21));
    public final AdLogTag lazyValue107 = s(new LazyInitD(this, 22));
    public final AdLogTag lazyValue108 = s(new LazyInitD(this, 23));
    public final AdLogTag lazyValue109 = s(new LazyInitD(this, 24));
    public final AdLogTag lazyValue110 = s(new LazyInitD(this, 25));
    public final AdLogTag lazyValue111 = s(new LazyInitD(this, 26));
    public final AdLogTag lazyValue112 = s(new LazyInitD(this, 27));
    public final AdLogTag lazyValue113 = s(new LazyInitD(this, 28));
    public final AdLogTag lazyValue114 = s(new LazyInitD(this, 29));
    /**
     * These six lines complete LazyInitC with 12 to 17. They run after every LazyInitD helper
     * already exists, so code that needs a D helper or field in place before all C helpers are
     * created depends on this placement.
     */
    public final AdLogTag lazyValue115 = s(new LazyInitC(this, 12));
    public final AdLogTag lazyValue116 = s(new LazyInitC(this, 13));
    public final AdLogTag lazyValue117 = s(new LazyInitC(this, 14));
    public final AdLogTag lazyValue118 = s(new LazyInitC(this, 15));
    public final AdLogTag lazyValue119 = s(new LazyInitC(this, 16));
    public final AdLogTag lazyValue120 = s(new LazyInitC(this, 17));
    /**
     * LazyInitE runs 0 to 29 in order with no interleaving. The numbering is back in step with the
     * formula: lazyValue121 is 30 × 4 + 0 + 1.
     */
    public final AdLogTag lazyValue121 = s(new LazyInitE(this, 0));
    public final AdLogTag lazyValue122 = s(new LazyInitE(this, 1));
    public final AdLogTag lazyValue123 = s(new LazyInitE(this, 2));
    public final AdLogTag lazyValue124 = s(new LazyInitE(this, 3));
    public final AdLogTag lazyValue125 = s(new LazyInitE(this, 4));
    public final AdLogTag lazyValue126 = s(new LazyInitE(this, 5));
    public final AdLogTag lazyValue127 = s(new LazyInitE(this, 6));
    public final AdLogTag lazyValue128 = s(new LazyInitE(this, 7));
    public final AdLogTag lazyValue129 = s(new LazyInitE(this, 8));
    public final AdLogTag lazyValue130 = s(new LazyInitE(this, 9));
    public final AdLogTag lazyValue131 = s(new LazyInitE(this, 10));
    public final AdLogTag lazyValue132 = s(new LazyInitE(this, 11));
    public final AdLogTag lazyValue133 = s(new LazyInitE(this, 12));
    public final AdLogTag lazyValue134 = s(new LazyInitE(this, 13));
    public final AdLogTag lazyValue135 = s(new LazyInitE(this, 14));
    /**
     * Midway through LazyInitE: lazyValue136 gets 15, matching 30 × 4 + 15 + 1 = 136.
     */
    public final AdLogTag lazyValue136 = s(new LazyInitE(this, 15));
    public final AdLogTag lazyValue137 = s(new LazyInitE(this, 16));
    public final AdLogTag lazyValue138 = s(new LazyInitE(this, 17));
    public final AdLogTag lazyValue139 = s(new LazyInitE(this, 18));
    public final AdLogTag lazyValue140 = s(new LazyInitE(this, 19));
    public final AdLogTag lazyValue141 = s(new LazyInitE(this, 20));
    public final AdLogTag lazyValue142 = s(new LazyInitE(this, 21));
    public final AdLogTag lazyValue143 = s(new LazyInitE(this, 22));
    public final AdLogTag lazyValue144 = s(new LazyInitE(this, 23));
    public final AdLogTag lazyValue145 = s(new LazyInitE(this, 24));
    public final AdLogTag lazyValue146 = s(new LazyInitE(this, 25));
    public final AdLogTag lazyValue147 = s(new LazyInitE(this, 26));
    public final AdLogTag lazyValue148 = s(new LazyInitE(this, 27));
    public final AdLogTag lazyValue149 = s(new LazyInitE(this, 28));
    public final AdLogTag lazyValue150 = s(new LazyInitE(this, 29));
    /**
     * LazyInitF also runs 0 to 29 strictly in order, as lazyValue151 to lazyValue180 (30 × 5 + 0 +
     * 1 = 151 at the start).
     */
    public final AdLogTag lazyValue151 = s(new LazyInitF(this, 0));
    public final AdLogTag lazyValue152 = s(new LazyInitF(this, 1));
    public final AdLogTag lazyValue153 = s(new LazyInitF(this, 2));
    public final AdLogTag lazyValue154 = s(new LazyInitF(this, 3));
    public final AdLogTag lazyValue155 = s(new LazyInitF(this, 4));
    public final AdLogTag lazyValue156 = s(new LazyInitF(this, 5));
    public final AdLogTag lazyValue157 = s(new LazyInitF(this, 6));
    public final AdLogTag lazyValue158 = s(new LazyInitF(this, 7));
    public final AdLogTag lazyValue159 = s(new LazyInitF(this, 8));
    public final AdLogTag lazyValue160 = s(new LazyInitF(this, 9));
    public final AdLogTag lazyValue161 = s(new LazyInitF(this, 10));
    public final AdLogTag lazyValue162 = s(new LazyInitF(this, 11));
    public final AdLogTag lazyValue163 = s(new LazyInitF(this, 12));
    public final AdLogTag lazyValue164 = s(new LazyInitF(this, 13));
    public final AdLogTag lazyValue165 = s(new LazyInitF(this, 14));
    /**
     * Example from the middle of the F run: lazyValue166 is LazyInitF with 15, since 30 × 5 + 15 +
     * 1 = 166.
     */
    public final AdLogTag lazyValue166 = s(new LazyInitF(this, 15));
    public final AdLogTag lazyValue167 = s(new LazyInitF(this, 16));
    public final AdLogTag lazyValue168 = s(new LazyInitF(this, 17));
    public final AdLogTag lazyValue169 = s(new LazyInitF(this, 18));
    public final AdLogTag lazyValue170 = s(new LazyInitF(this, 19));
    public final AdLogTag lazyValue171 = s(new LazyInitF(this, 20));
    public final AdLogTag lazyValue172 = s(new LazyInitF(this, 21));
    public final AdLogTag lazyValue173 = s(new LazyInitF(this, 22));
    public final AdLogTag lazyValue174 = s(new LazyInitF(this, 23));
    public final AdLogTag lazyValue175 = s(new LazyInitF(this, 24));
    public final AdLogTag lazyValue176 = s(new LazyInitF(this, 25));
    public final AdLogTag lazyValue177 = s(new LazyInitF(this, 26));
    public final AdLogTag lazyValue178 = s(new LazyInitF(this, 27));
    public final AdLogTag lazyValue179 = s(new LazyInitF(this, 28));
    public final AdLogTag lazyValue180 = s(new LazyInitF(this, 29));
    /**
     * LazyInitG receives 0 to 29 in ascending order over the next thirty-one lines. lazyValue181
     * is 30 × 6 + 0 + 1.
     */
    public final AdLogTag lazyValue181 = s(new LazyInitG(this, 0));
    public final AdLogTag lazyValue182 = s(new LazyInitG(this, 1));
    public final AdLogTag lazyValue183 = s(new LazyInitG(this, 2));
    public final AdLogTag lazyValue184 = s(new LazyInitG(this, 3));
    public final AdLogTag lazyValue185 = s(new LazyInitG(this, 4));
    public final AdLogTag lazyValue186 = s(new LazyInitG(this, 5));
    public final AdLogTag lazyValue187 = s(new LazyInitG(this, 6));
    public final AdLogTag lazyValue188 = s(new LazyInitG(this, 7));
    // Result not stored.
    { s(new LazyInitG(this, 8)); }
    public final AdLogTag lazyValue190 = s(new LazyInitG(this, 9));
    public final AdLogTag lazyValue191 = s(new LazyInitG(this, 10));
    public final AdLogTag lazyValue192 = s(new LazyInitG(this, 11));
    public final AdLogTag lazyValue193 = s(new LazyInitG(this, 12));
    public final AdLogTag lazyValue194 = s(new LazyInitG(this, 13));
    public final AdLogTag lazyValue195 = s(new LazyInitG(this, 14));
    public final AdLogTag lazyValue196 = s(new LazyInitG(this, 15));
    public final AdLogTag lazyValue197 = s(new LazyInitG(this, 16));
    public final AdLogTag lazyValue198 = s(new LazyInitG(this, 17));
    public final AdLogTag lazyValue199 = s(new LazyInitG(this, 18));
    /**
     * lazyValue200 gets LazyInitG 19, which still fits the formula (30 × 6 + 19 + 1 = 200). So G's
     * numbering stays aligned to its end at lazyValue210.
     */
    public final AdLogTag lazyValue200 = s(new LazyInitG(this, 19));
    public final AdLogTag lazyValue201 = s(new LazyInitG(this, 20));
    public final AdLogTag lazyValue202 = s(new LazyInitG(this, 21));
    public final AdLogTag lazyValue203 = s(new LazyInitG(this, 22));
    public final AdLogTag lazyValue204 = s(new LazyInitG(this, 23));
    public final AdLogTag lazyValue205 = s(new LazyInitG(this, 24));
    public final AdLogTag lazyValue206 = s(new LazyInitG(this, 25));
    public final AdLogTag lazyValue207 = s(new LazyInitG(this, 26));
    public final AdLogTag lazyValue208 = s(new LazyInitG(this, 27));
    public final AdLogTag lazyValue209 = s(new LazyInitG(this, 28));
    public final AdLogTag lazyValue210 = s(new LazyInitG(this, 29));
    /**
     * LazyInitH begins in order with 0 to 5. lazyValue211 is 30 × 7 + 0 + 1.
     */
    public final AdLogTag lazyValue211 = s(new LazyInitH(this, 0));
    public final AdLogTag lazyValue212 = s(new LazyInitH(this, 1));
    public final AdLogTag lazyValue213 = s(new LazyInitH(this, 2));
    public final AdLogTag lazyValue214 = s(new LazyInitH(this, 3));
    public final AdLogTag lazyValue215 = s(new LazyInitH(this, 4));
    public final AdLogTag lazyValue216 = s(new LazyInitH(this, 5));
    /**
     * LazyInitH's 9 to 11 come ahead of 6 to 8. lazyValue217 therefore holds integer 9 rather than
     * the 6 the formula predicts.
     */
    public final AdLogTag lazyValue217 = s(new LazyInitH(this, 9));
    public final AdLogTag lazyValue218 = s(new LazyInitH(this, 10));
    public final AdLogTag lazyValue219 = s(new LazyInitH(this, 11));
    /**
     * LazyInitH 6 to 8 close the gap left above. From the next line H runs 12 to 29 in order.
     */
    public final AdLogTag lazyValue220 = s(new LazyInitH(this, 6));
    public final AdLogTag lazyValue221 = s(new LazyInitH(this, 7));
    public final AdLogTag lazyValue222 = s(new LazyInitH(this, 8));
    /**
     * The run from 12 to 29 lines up with the formula again: lazyValue223 is 30 × 7 + 12 + 1.
     */
    public final AdLogTag lazyValue223 = s(new LazyInitH(this, 12));
    public final AdLogTag lazyValue224 = s(new LazyInitH(this, 13));
    public final AdLogTag lazyValue225 = s(new LazyInitH(this, 14));
    public final AdLogTag lazyValue226 = s(new LazyInitH(this, 15));
    public final AdLogTag lazyValue227 = s(new LazyInitH(this, 16));
    public final AdLogTag lazyValue228 = s(new LazyInitH(this, 17));
    public final AdLogTag lazyValue229 = s(new LazyInitH(this, 18));
    public final AdLogTag lazyValue230 = s(new LazyInitH(this, 19));
    public final AdLogTag lazyValue231 = s(new LazyInitH(this, 20));
    public final AdLogTag lazyValue232 = s(new LazyInitH(this, 21));
    public final AdLogTag lazyValue233 = s(new LazyInitH(this, 22));
    public final AdLogTag lazyValue234 = s(new LazyInitH(this, 23));
    public final AdLogTag lazyValue235 = s(new LazyInitH(this, 24));
    public final AdLogTag lazyValue236 = s(new LazyInitH(this, 25));
    public final AdLogTag lazyValue237 = s(new LazyInitH(this, 26));
    public final AdLogTag lazyValue238 = s(new LazyInitH(this, 27));
    public final AdLogTag lazyValue239 = s(new LazyInitH(this, 28));
    public final AdLogTag lazyValue240 = s(new LazyInitH(this, 29));
    /**
     * LazyInitI takes 0 to 29 strictly in order as lazyValue241 to lazyValue270. It has no
     * reordering, so its position in the construction sequence is the same as its integer order.
     */
    public final AdLogTag lazyValue241 = s(new LazyInitI(this, 0));
    public final AdLogTag lazyValue242 = s(new LazyInitI(this, 1));
    public final AdLogTag lazyValue243 = s(new LazyInitI(this, 2));
    public final AdLogTag lazyValue244 = s(new LazyInitI(this, 3));
    public final AdLogTag lazyValue245 = s(new LazyInitI(this, 4));
    public final AdLogTag lazyValue246 = s(new LazyInitI(this, 5));
    public final AdLogTag lazyValue247 = s(new LazyInitI(this, 6));
    public final AdLogTag lazyValue248 = s(new LazyInitI(this, 7));
    public final AdLogTag lazyValue249 = s(new LazyInitI(this, 8));
    public final AdLogTag lazyValue250 = s(new LazyInitI(this, 9));
    public final AdLogTag lazyValue251 = s(new LazyInitI(this, 10));
    public final AdLogTag lazyValue252 = s(new LazyInitI(this, 11));
    public final AdLogTag lazyValue253 = s(new LazyInitI(this, 12));
    public final AdLogTag lazyValue254 = s(new LazyInitI(this, 13));
    public final AdLogTag lazyValue255 = s(new LazyInitI(this, 14));
    public final AdLogTag lazyValue256 = s(new LazyInitI(this, 15));
    public final AdLogTag lazyValue257 = s(new LazyInitI(this, 16));
    public final AdLogTag lazyValue258 = s(new LazyInitI(this, 17));
    public final AdLogTag lazyValue259 = s(new LazyInitI(this, 18));
    public final AdLogTag lazyValue260 = s(new LazyInitI(this, 19));
    public final AdLogTag lazyValue261 = s(new LazyInitI(this, 20));
    public final AdLogTag lazyValue262 = s(new LazyInitI(this, 21));
    public final AdLogTag lazyValue263 = s(new LazyInitI(this, 22));
    public final AdLogTag lazyValue264 = s(new LazyInitI(this, 23));
    public final AdLogTag lazyValue265 = s(new LazyInitI(this, 24));
    public final AdLogTag lazyValue266 = s(new LazyInitI(this, 25));
    public final AdLogTag lazyValue267 = s(new LazyInitI(this, 26));
    public final AdLogTag lazyValue268 = s(new LazyInitI(this, 27));
    public final AdLogTag lazyValue269 = s(new LazyInitI(this, 28));
    public final AdLogTag lazyValue270 = s(new LazyInitI(this, 29));
    /**
     * LazyInitJ is built in blocks of three out of integer order: 0-2, 6-8, 3-5, 12-14, then 18
     * onward through 23, then 27-29, 24-26, 9-11 and 15-17. Code that relies on ascending creation
     * within J would be wrong from the fourth helper onward.
     */
    public final AdLogTag lazyValue271 = s(new LazyInitJ(this, 0));
    public final AdLogTag lazyValue272 = s(new LazyInitJ(this, 1));
    public final AdLogTag lazyValue273 = s(new LazyInitJ(this, 2));
    /**
     * The J helpers with 6 to 8 are created before those with 3 to 5. lazyValue274 therefore holds
     * integer 6.
     */
    public final AdLogTag lazyValue274 = s(new LazyInitJ(this, 6));
    public final AdLogTag lazyValue275 = s(new LazyInitJ(this, 7));
    public final AdLogTag lazyValue276 = s(new LazyInitJ(this, 8));
    public final AdLogTag lazyValue277 = s(new LazyInitJ(this, 3));
    public final AdLogTag lazyValue278 = s(new LazyInitJ(this, 4));
    public final AdLogTag lazyValue279 = s(new LazyInitJ(this, 5));
    public final AdLogTag lazyValue280 = s(new LazyInitJ(this, 12));
    public final AdLogTag lazyValue281 = s(new LazyInitJ(this, 13));
    public final AdLogTag lazyValue282 = s(new LazyInitJ(this, 14));
    /**
     * lazyValue283 gets J 18 even though J's 15 to 17 have not been created yet. Those come last
     * in the J group, at lazyValue298 to lazyValue300.
     */
    public final AdLogTag lazyValue283 = s(new LazyInitJ(this, 18));
    public final AdLogTag lazyValue284 = s(new LazyInitJ(this, 19));
    // Result not stored.
    { s(new LazyInitJ(this, 20)); }
    public final AdLogTag lazyValue286 = s(new LazyInitJ(this, 21));
    public final AdLogTag lazyValue287 = s(new LazyInitJ(this, 22));
    public final AdLogTag lazyValue288 = s(new LazyInitJ(this, 23));
    /**
     * J 27 to 29 precede J 24 to 26. So lazyValue289 holds 27 and lazyValue292 holds 24.
     */
    public final AdLogTag lazyValue289 = s(new LazyInitJ(this, 27));
    public final AdLogTag lazyValue290 = s(new LazyInitJ(this, 28));
    public final AdLogTag lazyValue291 = s(new LazyInitJ(this, 29));
    public final AdLogTag lazyValue292 = s(new LazyInitJ(this, 24));
    public final AdLogTag lazyValue293 = s(new LazyInitJ(this, 25));
    public final AdLogTag lazyValue294 = s(new LazyInitJ(this, 26));
    /**
     * J 9 to 11, and below them 15 to 17, fill the last gaps. After lazyValue300 every integer
     * from 0 to 29 has been used once for LazyInitJ.
     */
    public final AdLogTag lazyValue295 = s(new LazyInitJ(this, 9));
    public final AdLogTag lazyValue296 = s(new LazyInitJ(this, 10));
    public final AdLogTag lazyValue297 = s(new LazyInitJ(this, 11));
    public final AdLogTag lazyValue298 = s(new LazyInitJ(this, 15));
    public final AdLogTag lazyValue299 = s(new LazyInitJ(this, 16));
    public final AdLogTag lazyValue300 = s(new LazyInitJ(this, 17));
    /**
     * LazyInitK starts at 3, not 0. Its 0 to 2 are built much later, at lazyValue550 to
     * lazyValue552, after most of the LazyInitS helpers. Here 9 to 11 also precede 6 to 8.
     */
    public final AdLogTag lazyValue301 = s(new LazyInitK(this, 3));
    public final AdLogTag lazyValue302 = s(new LazyInitK(this, 4));
    public final AdLogTag lazyValue303 = s(new LazyInitK(this, 5));
    public final AdLogTag lazyValue304 = s(new LazyInitK(this, 9));
    public final AdLogTag lazyValue305 = s(new LazyInitK(this, 10));
    public final AdLogTag lazyValue306 = s(new LazyInitK(this, 11));
    /**
     * K 6 to 8 come after 9 to 11. lazyValue307 holds integer 6.
     */
    public final AdLogTag lazyValue307 = s(new LazyInitK(this, 6));
    public final AdLogTag lazyValue308 = s(new LazyInitK(this, 7));
    public final AdLogTag lazyValue309 = s(new LazyInitK(this, 8));
    /**
     * From 12, LazyInitK runs in order through 29, ending at lazyValue327. This block holds 27 of
     * K's thirty integers.
     */
    public final AdLogTag lazyValue310 = s(new LazyInitK(this, 12));
    public final AdLogTag lazyValue311 = s(new LazyInitK(this, 13));
    public final AdLogTag lazyValue312 = s(new LazyInitK(this, 14));
    public final AdLogTag lazyValue313 = s(new LazyInitK(this, 15));
    public final AdLogTag lazyValue314 = s(new LazyInitK(this, 16));
    public final AdLogTag lazyValue315 = s(new LazyInitK(this, 17));
    public final AdLogTag lazyValue316 = s(new LazyInitK(this, 18));
    public final AdLogTag lazyValue317 = s(new LazyInitK(this, 19));
    public final AdLogTag lazyValue318 = s(new LazyInitK(this, 20));
    public final AdLogTag lazyValue319 = s(new LazyInitK(this, 21));
    public final AdLogTag lazyValue320 = s(new LazyInitK(this, 22));
    public final AdLogTag lazyValue321 = s(new LazyInitK(this, 23));
    public final AdLogTag lazyValue322 = s(new LazyInitK(this, 24));
    public final AdLogTag lazyValue323 = s(new LazyInitK(this, 25));
    public final AdLogTag lazyValue324 = s(new LazyInitK(this, 26));
    public final AdLogTag lazyValue325 = s(new LazyInitK(this, 27));
    public final AdLogTag lazyValue326 = s(new LazyInitK(this, 28));
    public final AdLogTag lazyValue327 = s(new LazyInitK(this, 29));
    /**
     * LazyInitL starts with 3 to 8. Next come 0 to 2, 12 to 14 before 9 to 11, and 18 onward
     * before 15 to 17. The final stretch, 21 to 29, is in order.
     */
    public final AdLogTag lazyValue328 = s(new LazyInitL(this, 3));
    public final AdLogTag lazyValue329 = s(new LazyInitL(this, 4));
    public final AdLogTag lazyValue330 = s(new LazyInitL(this, 5));
    public final AdLogTag lazyValue331 = s(new LazyInitL(this, 6));
    public final AdLogTag lazyValue332 = s(new LazyInitL(this, 7));
    public final AdLogTag lazyValue333 = s(new LazyInitL(this, 8));
    /**
     * L 0 to 2 are created only after L 3 to 8. lazyValue334 holds integer 0.
     */
    public final AdLogTag lazyValue334 = s(new LazyInitL(this, 0));
    public final AdLogTag lazyValue335 = s(new LazyInitL(this, 1));
    public final AdLogTag lazyValue336 = s(new LazyInitL(this, 2));
    /**
     * L 12 to 14 precede L 9 to 11, so lazyValue337 holds 12 and lazyValue340 holds 9.
     */
    public final AdLogTag lazyValue337 = s(new LazyInitL(this, 12));
    public final AdLogTag lazyValue338 = s(new LazyInitL(this, 13));
    public final AdLogTag lazyValue339 = s(new LazyInitL(this, 14));
    public final AdLogTag lazyValue340 = s(new LazyInitL(this, 9));
    public final AdLogTag lazyValue341 = s(new LazyInitL(this, 10));
    public final AdLogTag lazyValue342 = s(new LazyInitL(this, 11));
    public final AdLogTag lazyValue343 = s(new LazyInitL(this, 18));
    public final AdLogTag lazyValue344 = s(new LazyInitL(this, 19));
    // Result not stored.
    { s(new LazyInitL(this, 20)); }
    /**
     * L 15 to 17 are built after L 18 onward has started. In that stretch, creation order and
     * integer order disagree.
     */
    public final AdLogTag lazyValue346 = s(new LazyInitL(this, 15));
    public final AdLogTag lazyValue347 = s(new LazyInitL(this, 16));
    public final AdLogTag lazyValue348 = s(new LazyInitL(this, 17));
    /**
     * L 21 to 29 follow in ascending order, completing LazyInitL at lazyValue357.
     */
    public final AdLogTag lazyValue349 = s(new LazyInitL(this, 21));
    public final AdLogTag lazyValue350 = s(new LazyInitL(this, 22));
    public final AdLogTag lazyValue351 = s(new LazyInitL(this, 23));
    public final AdLogTag lazyValue352 = s(new LazyInitL(this, 24));
    public final AdLogTag lazyValue353 = s(new LazyInitL(this, 25));
    public final AdLogTag lazyValue354 = s(new LazyInitL(this, 26));
    public final AdLogTag lazyValue355 = s(new LazyInitL(this, 27));
    public final AdLogTag lazyValue356 = s(new LazyInitL(this, 28));
    public final AdLogTag lazyValue357 = s(new LazyInitL(this, 29));
    /**
     * LazyInitM's order is 3-5, 0-2, 6-11, 15-17, 21-29, 18-20, 12-14. It begins at lazyValue358
     * with integer 3.
     */
    public final AdLogTag lazyValue358 = s(new LazyInitM(this, 3));
    public final AdLogTag lazyValue359 = s(new LazyInitM(this, 4));
    public final AdLogTag lazyValue360 = s(new LazyInitM(this, 5));
    public final AdLogTag lazyValue361 = s(new LazyInitM(this, 0));
    public final AdLogTag lazyValue362 = s(new LazyInitM(this, 1));
    public final AdLogTag lazyValue363 = s(new LazyInitM(this, 2));
    public final AdLogTag lazyValue364 = s(new LazyInitM(this, 6));
    public final AdLogTag lazyValue365 = s(new LazyInitM(this, 7));
    public final AdLogTag lazyValue366 = s(new LazyInitM(this, 8));
    public final AdLogTag lazyValue367 = s(new LazyInitM(this, 9));
    public final AdLogTag lazyValue368 = s(new LazyInitM(this, 10));
    public final AdLogTag lazyValue369 = s(new LazyInitM(this, 11));
    /**
     * M 15 to 17 come before M 12 to 14, which are the last M helpers created, at lazyValue385 to
     * lazyValue387.
     */
    public final AdLogTag lazyValue370 = s(new LazyInitM(this, 15));
    public final AdLogTag lazyValue371 = s(new LazyInitM(this, 16));
    public final AdLogTag lazyValue372 = s(new LazyInitM(this, 17));
    public final AdLogTag lazyValue373 = s(new LazyInitM(this, 21));
    public final AdLogTag lazyValue374 = s(new LazyInitM(this, 22));
    public final AdLogTag lazyValue375 = s(new LazyInitM(this, 23));
    public final AdLogTag lazyValue376 = s(new LazyInitM(this, 24));
    public final AdLogTag lazyValue377 = s(new LazyInitM(this, 25));
    public final AdLogTag lazyValue378 = s(new LazyInitM(this, 26));
    public final AdLogTag lazyValue379 = s(new LazyInitM(this, 27));
    public final AdLogTag lazyValue380 = s(new LazyInitM(this, 28));
    public final AdLogTag lazyValue381 = s(new LazyInitM(this, 29));
    /**
     * M 18 to 20 follow the M 21 to 29 run. lazyValue382 holds 18.
     */
    public final AdLogTag lazyValue382 = s(new LazyInitM(this, 18));
    public final AdLogTag lazyValue383 = s(new LazyInitM(this, 19));
    public final AdLogTag lazyValue384 = s(new LazyInitM(this, 20));
    /**
     * The last three M helpers take 12 to 14. That completes 0 to 29 for LazyInitM.
     */
    public final AdLogTag lazyValue385 = s(new LazyInitM(this, 12));
    public final AdLogTag lazyValue386 = s(new LazyInitM(this, 13));
    public final AdLogTag lazyValue387 = s(new LazyInitM(this, 14));
    /**
     * LazyInitN runs 0 to 11 in order, then 15-17 before 12-14, then 18 to 29 in order. It
     * occupies lazyValue388 to lazyValue417.
     */
    public final AdLogTag lazyValue388 = s(new LazyInitN(this, 0));
    public final AdLogTag lazyValue389 = s(new LazyInitN(this, 1));
    public final AdLogTag lazyValue390 = s(new LazyInitN(this, 2));
    public final AdLogTag lazyValue391 = s(new LazyInitN(this, 3));
    public final AdLogTag lazyValue392 = s(new LazyInitN(this, 4));
    public final AdLogTag lazyValue393 = s(new LazyInitN(this, 5));
    public final AdLogTag lazyValue394 = s(new LazyInitN(this, 6));
    public final AdLogTag lazyValue395 = s(new LazyInitN(this, 7));
    public final AdLogTag lazyValue396 = s(new LazyInitN(this, 8));
    public final AdLogTag lazyValue397 = s(new LazyInitN(this, 9));
    public final AdLogTag lazyValue398 = s(new LazyInitN(this, 10));
    public final AdLogTag lazyValue399 = s(new LazyInitN(this, 11));
    /**
     * N 15 to 17 precede N 12 to 14. So lazyValue400 holds 15 and lazyValue403 holds 12.
     */
    public final AdLogTag lazyValue400 = s(new LazyInitN(this, 15));
    public final AdLogTag lazyValue401 = s(new LazyInitN(this, 16));
    public final AdLogTag lazyValue402 = s(new LazyInitN(this, 17));
    public final AdLogTag lazyValue403 = s(new LazyInitN(this, 12));
    public final AdLogTag lazyValue404 = s(new LazyInitN(this, 13));
    public final AdLogTag lazyValue405 = s(new LazyInitN(this, 14));
    /**
     * N 18 to 29 finish the group in order, ending at lazyValue417 with 29.
     */
    public final AdLogTag lazyValue406 = s(new LazyInitN(this, 18));
    public final AdLogTag lazyValue407 = s(new LazyInitN(this, 19));
    public final AdLogTag lazyValue408 = s(new LazyInitN(this, 20));
    public final AdLogTag lazyValue409 = s(new LazyInitN(this, 21));
    public final AdLogTag lazyValue410 = s(new LazyInitN(this, 22));
    public final AdLogTag lazyValue411 = s(new LazyInitN(this, 23));
    public final AdLogTag lazyValue412 = s(new LazyInitN(this, 24));
    public final AdLogTag lazyValue413 = s(new LazyInitN(this, 25));
    public final AdLogTag lazyValue414 = s(new LazyInitN(this, 26));
    public final AdLogTag lazyValue415 = s(new LazyInitN(this, 27));
    public final AdLogTag lazyValue416 = s(new LazyInitN(this, 28));
    public final AdLogTag lazyValue417 = s(new LazyInitN(this, 29));
    /**
     * LazyInitO runs 0-5, then 9-11 before 6-8, then 12-23 in order, then 27-29. Its 24 to 26
     * appear only after six LazyInitP helpers, at lazyValue451 to lazyValue453.
     */
    public final AdLogTag lazyValue418 = s(new LazyInitO(this, 0));
    public final AdLogTag lazyValue419 = s(new LazyInitO(this, 1));
    public final AdLogTag lazyValue420 = s(new LazyInitO(this, 2));
    public final AdLogTag lazyValue421 = s(new LazyInitO(this, 3));
    public final AdLogTag lazyValue422 = s(new LazyInitO(this, 4));
    public final AdLogTag lazyValue423 = s(new LazyInitO(this, 5));
    /**
     * O 9 to 11 come before O 6 to 8. lazyValue424 holds 9.
     */
    public final AdLogTag lazyValue424 = s(new LazyInitO(this, 9));
    public final AdLogTag lazyValue425 = s(new LazyInitO(this, 10));
    public final AdLogTag lazyValue426 = s(new LazyInitO(this, 11));
    public final AdLogTag lazyValue427 = s(new LazyInitO(this, 6));
    public final AdLogTag lazyValue428 = s(new LazyInitO(this, 7));
    public final AdLogTag lazyValue429 = s(new LazyInitO(this, 8));
    /**
     * O 12 to 23 follow in order, as lazyValue430 to lazyValue441.
     */
    public final AdLogTag lazyValue430 = s(new LazyInitO(this, 12));
    public final AdLogTag lazyValue431 = s(new LazyInitO(this, 13));
    public final AdLogTag lazyValue432 = s(new LazyInitO(this, 14));
    public final AdLogTag lazyValue433 = s(new LazyInitO(this, 15));
    public final AdLogTag lazyValue434 = s(new LazyInitO(this, 16));
    public final AdLogTag lazyValue435 = s(new LazyInitO(this, 17));
    public final AdLogTag lazyValue436 = s(new LazyInitO(this, 18));
    public final AdLogTag lazyValue437 = s(new LazyInitO(this, 19));
    public final AdLogTag lazyValue438 = s(new LazyInitO(this, 20));
    public final AdLogTag lazyValue439 = s(new LazyInitO(this, 21));
    public final AdLogTag lazyValue440 = s(new LazyInitO(this, 22));
    public final AdLogTag lazyValue441 = s(new LazyInitO(this, 23));
    /**
     * O 27 to 29 are created before O 24 to 26. Those three follow LazyInitP's 3-5 and 0-2, so the
     * O and P groups interleave here.
     */
    public final AdLogTag lazyValue442 = s(new LazyInitO(this, 27));
    public final AdLogTag lazyValue443 = s(new LazyInitO(this, 28));
    public final AdLogTag lazyValue444 = s(new LazyInitO(this, 29));
    /**
     * LazyInitP begins with 3 to 5 and then 0 to 2, before LazyInitO has finished. Any dependency
     * of a P helper on every O helper already existing would not hold at this point.
     */
    public final AdLogTag lazyValue445 = s(new LazyInitP(this, 3));
    public final AdLogTag lazyValue446 = s(new LazyInitP(this, 4));
    public final AdLogTag lazyValue447 = s(new LazyInitP(this, 5));
    public final AdLogTag lazyValue448 = s(new LazyInitP(this, 0));
    public final AdLogTag lazyValue449 = s(new LazyInitP(this, 1));
    public final AdLogTag lazyValue450 = s(new LazyInitP(this, 2));
    /**
     * These three lines complete LazyInitO with 24 to 26. After lazyValue453, all thirty O
     * integers have been used once.
     */
    public final AdLogTag lazyValue451 = s(new LazyInitO(this, 24));
    public final AdLogTag lazyValue452 = s(new LazyInitO(this, 25));
    public final AdLogTag lazyValue453 = s(new LazyInitO(this, 26));
    /**
     * P continues with 6-8, 12-14, 18-20, 15-17, 9-11 and 24-26. P 27-29 and 21-23 come only after
     * most of LazyInitQ, at lazyValue499 to lazyValue504.
     */
    public final AdLogTag lazyValue454 = s(new LazyInitP(this, 6));
    public final AdLogTag lazyValue455 = s(new LazyInitP(this, 7));
    public final AdLogTag lazyValue456 = s(new LazyInitP(this, 8));
    public final AdLogTag lazyValue457 = s(new LazyInitP(this, 12));
    public final AdLogTag lazyValue458 = s(new LazyInitP(this, 13));
    public final AdLogTag lazyValue459 = s(new LazyInitP(this, 14));
    public final AdLogTag lazyValue460 = s(new LazyInitP(this, 18));
    public final AdLogTag lazyValue461 = s(new LazyInitP(this, 19));
    public final AdLogTag lazyValue462 = s(new LazyInitP(this, 20));
    /**
     * P 15 to 17 follow P 18 to 20, and P 9 to 11 come after both. lazyValue466 holds 9.
     */
    public final AdLogTag lazyValue463 = s(new LazyInitP(this, 15));
    public final AdLogTag lazyValue464 = s(new LazyInitP(this, 16));
    public final AdLogTag lazyValue465 = s(new LazyInitP(this, 17));
    public final AdLogTag lazyValue466 = s(new LazyInitP(this, 9));
    public final AdLogTag lazyValue467 = s(new LazyInitP(this, 10));
    public final AdLogTag lazyValue468 = s(new LazyInitP(this, 11));
    /**
     * P 24 to 26 end the first P stretch at lazyValue471. Six P integers are still unused at this
     * point.
     */
    public final AdLogTag lazyValue469 = s(new LazyInitP(this, 24));
    public final AdLogTag lazyValue470 = s(new LazyInitP(this, 25));
    public final AdLogTag lazyValue471 = s(new LazyInitP(this, 26));
    /**
     * LazyInitQ starts with 6 to 11. Its order is 6-11, 15-17, 21-26, 18-20, 3-5, 12-14, 0-2. Only
     * after the remaining P helpers does it end with 27 to 29.
     */
    public final AdLogTag lazyValue472 = s(new LazyInitQ(this, 6));
    public final AdLogTag lazyValue473 = s(new LazyInitQ(this, 7));
    public final AdLogTag lazyValue474 = s(new LazyInitQ(this, 8));
    public final AdLogTag lazyValue475 = s(new LazyInitQ(this, 9));
    public final AdLogTag lazyValue476 = s(new LazyInitQ(this, 10));
    public final AdLogTag lazyValue477 = s(new LazyInitQ(this, 11));
    public final AdLogTag lazyValue478 = s(new LazyInitQ(this, 15));
    public final AdLogTag lazyValue479 = s(new LazyInitQ(this, 16));
    // Result not stored.
    { s(new LazyInitQ(this, 17)); }
    /**
     * Q 21 to 26 come before Q 18 to 20. lazyValue481 holds 21.
     */
    public final AdLogTag lazyValue481 = s(new LazyInitQ(this, 21));
    public final AdLogTag lazyValue482 = s(new LazyInitQ(this, 22));
    public final AdLogTag lazyValue483 = s(new LazyInitQ(this, 23));
    public final AdLogTag lazyValue484 = s(new LazyInitQ(this, 24));
    public final AdLogTag lazyValue485 = s(new LazyInitQ(this, 25));
    public final AdLogTag lazyValue486 = s(new LazyInitQ(this, 26));
    public final AdLogTag lazyValue487 = s(new LazyInitQ(this, 18));
    public final AdLogTag lazyValue488 = s(new LazyInitQ(this, 19));
    public final AdLogTag lazyValue489 = s(new LazyInitQ(this, 20));
    /**
     * Q 3 to 5, then 12 to 14, then 0 to 2. Q's smallest integers are among the last Q helpers
     * created, at lazyValue496 to lazyValue498.
     */
    public final AdLogTag lazyValue490 = s(new LazyInitQ(this, 3));
    public final AdLogTag lazyValue491 = s(new LazyInitQ(this, 4));
    public final AdLogTag lazyValue492 = s(new LazyInitQ(this, 5));
    public final AdLogTag lazyValue493 = s(new LazyInitQ(this, 12));
    public final AdLogTag lazyValue494 = s(new LazyInitQ(this, 13));
    public final AdLogTag lazyValue495 = s(new LazyInitQ(this, 14));
    public final AdLogTag lazyValue496 = s(new LazyInitQ(this, 0));
    public final AdLogTag lazyValue497 = s(new LazyInitQ(this, 1));
    public final AdLogTag lazyValue498 = s(new LazyInitQ(this, 2));
    /**
     * These six lines complete LazyInitP with 27 to 29 and then 21 to 23. They run while LazyInitQ
     * still lacks 27 to 29.
     */
    public final AdLogTag lazyValue499 = s(new LazyInitP(this, 27));
    public final AdLogTag lazyValue500 = s(new LazyInitP(this, 28));
    public final AdLogTag lazyValue501 = s(new LazyInitP(this, 29));
    public final AdLogTag lazyValue502 = s(new LazyInitP(this, 21));
    public final AdLogTag lazyValue503 = s(new LazyInitP(this, 22));
    public final AdLogTag lazyValue504 = s(new LazyInitP(this, 23));
    /**
     * Q 27 to 29 complete LazyInitQ at lazyValue507. Every integer from 0 to 29 has now been used
     * once for Q.
     */
    public final AdLogTag lazyValue505 = s(new LazyInitQ(this, 27));
    public final AdLogTag lazyValue506 = s(new LazyInitQ(this, 28));
    public final AdLogTag lazyValue507 = s(new LazyInitQ(this, 29));
    /**
     * LazyInitR runs 6-11, 3-5, 0-2, then 12-23 in order, then 27-29. R's 24 to 26 come after
     * LazyInitS 0 to 2.
     */
    public final AdLogTag lazyValue508 = s(new LazyInitR(this, 6));
    public final AdLogTag lazyValue509 = s(new LazyInitR(this, 7));
    public final AdLogTag lazyValue510 = s(new LazyInitR(this, 8));
    public final AdLogTag lazyValue511 = s(new LazyInitR(this, 9));
    public final AdLogTag lazyValue512 = s(new LazyInitR(this, 10));
    public final AdLogTag lazyValue513 = s(new LazyInitR(this, 11));
    public final AdLogTag lazyValue514 = s(new LazyInitR(this, 3));
    public final AdLogTag lazyValue515 = s(new LazyInitR(this, 4));
    public final AdLogTag lazyValue516 = s(new LazyInitR(this, 5));
    /**
     * R 0 to 2 come third among R's blocks. lazyValue517 holds 0.
     */
    public final AdLogTag lazyValue517 = s(new LazyInitR(this, 0));
    public final AdLogTag lazyValue518 = s(new LazyInitR(this, 1));
    public final AdLogTag lazyValue519 = s(new LazyInitR(this, 2));
    /**
     * R 12 to 23 follow in order, as lazyValue520 to lazyValue531.
     */
    public final AdLogTag lazyValue520 = s(new LazyInitR(this, 12));
    public final AdLogTag lazyValue521 = s(new LazyInitR(this, 13));
    public final AdLogTag lazyValue522 = s(new LazyInitR(this, 14));
    public final AdLogTag lazyValue523 = s(new LazyInitR(this, 15));
    public final AdLogTag lazyValue524 = s(new LazyInitR(this, 16));
    public final AdLogTag lazyValue525 = s(new LazyInitR(this, 17));
    public final AdLogTag lazyValue526 = s(new LazyInitR(this, 18));
    public final AdLogTag lazyValue527 = s(new LazyInitR(this, 19));
    public final AdLogTag lazyValue528 = s(new LazyInitR(this, 20));
    public final AdLogTag lazyValue529 = s(new LazyInitR(this, 21));
    public final AdLogTag lazyValue530 = s(new LazyInitR(this, 22));
    public final AdLogTag lazyValue531 = s(new LazyInitR(this, 23));
    /**
     * R 27 to 29 precede R 24 to 26, with S 0 to 2 between them.
     */
    public final AdLogTag lazyValue532 = s(new LazyInitR(this, 27));
    public final AdLogTag lazyValue533 = s(new LazyInitR(this, 28));
    public final AdLogTag lazyValue534 = s(new LazyInitR(this, 29));
    /**
     * LazyInitS starts with 0 to 2 while LazyInitR is still three helpers short.
     */
    public final AdLogTag lazyValue535 = s(new LazyInitS(this, 0));
    public final AdLogTag lazyValue536 = s(new LazyInitS(this, 1));
    public final AdLogTag lazyValue537 = s(new LazyInitS(this, 2));
    /**
     * These complete LazyInitR with 24 to 26 at lazyValue538 to lazyValue540.
     */
    public final AdLogTag lazyValue538 = s(new LazyInitR(this, 24));
    public final AdLogTag lazyValue539 = s(new LazyInitR(this, 25));
    public final AdLogTag lazyValue540 = s(new LazyInitR(this, 26));
    /**
     * S continues with 3 to 5, then 9 to 11 before 6 to 8. lazyValue544 holds 9.
     */
    public final AdLogTag lazyValue541 = s(new LazyInitS(this, 3));
    public final AdLogTag lazyValue542 = s(new LazyInitS(this, 4));
    public final AdLogTag lazyValue543 = s(new LazyInitS(this, 5));
    public final AdLogTag lazyValue544 = s(new LazyInitS(this, 9));
    public final AdLogTag lazyValue545 = s(new LazyInitS(this, 10));
    public final AdLogTag lazyValue546 = s(new LazyInitS(this, 11));
    public final AdLogTag lazyValue547 = s(new LazyInitS(this, 6));
    public final AdLogTag lazyValue548 = s(new LazyInitS(this, 7));
    public final AdLogTag lazyValue549 = s(new LazyInitS(this, 8));
    /**
     * The missing LazyInitK helpers 0 to 2 are built here, about two hundred fifty lines after the
     * rest of LazyInitK. Every K helper created earlier exists before these three. Moving these
     * lines changes that ordering.
     */
    public final AdLogTag lazyValue550 = s(new LazyInitK(this, 0));
    public final AdLogTag lazyValue551 = s(new LazyInitK(this, 1));
    public final AdLogTag lazyValue552 = s(new LazyInitK(this, 2));
    /**
     * S 12 to 29 follow in order, ending at lazyValue570. This completes all thirty LazyInitS
     * integers.
     */
    public final AdLogTag lazyValue553 = s(new LazyInitS(this, 12));
    public final AdLogTag lazyValue554 = s(new LazyInitS(this, 13));
    public final AdLogTag lazyValue555 = s(new LazyInitS(this, 14));
    public final AdLogTag lazyValue556 = s(new LazyInitS(this, 15));
    public final AdLogTag lazyValue557 = s(new LazyInitS(this, 16));
    public final AdLogTag lazyValue558 = s(new LazyInitS(this, 17));
    public final AdLogTag lazyValue559 = s(new LazyInitS(this, 18));
    public final AdLogTag lazyValue560 = s(new LazyInitS(this, 19));
    public final AdLogTag lazyValue561 = s(new LazyInitS(this, 20));
    public final AdLogTag lazyValue562 = s(new LazyInitS(this, 21));
    public final AdLogTag lazyValue563 = s(new LazyInitS(this, 22));
    public final AdLogTag lazyValue564 = s(new LazyInitS(this, 23));
    public final AdLogTag lazyValue565 = s(new LazyInitS(this, 24));
    public final AdLogTag lazyValue566 = s(new LazyInitS(this, 25));
    public final AdLogTag lazyValue567 = s(new LazyInitS(this, 26));
    public final AdLogTag lazyValue568 = s(new LazyInitS(this, 27));
    public final AdLogTag lazyValue569 = s(new LazyInitS(this, 28));
    public final AdLogTag lazyValue570 = s(new LazyInitS(this, 29));
    /**
     * LazyInitT receives only 0 to 17, in order. The numbering matches the formula again:
     * lazyValue571 is 30 × 19 + 0 + 1, and lazyValue588 is 30 × 19 + 17 + 1.
     */
    public final AdLogTag lazyValue571 = s(new LazyInitT(this, 0));
    public final AdLogTag lazyValue572 = s(new LazyInitT(this, 1));
    public final AdLogTag lazyValue573 = s(new LazyInitT(this, 2));
    public final AdLogTag lazyValue574 = s(new LazyInitT(this, 3));
    public final AdLogTag lazyValue575 = s(new LazyInitT(this, 4));
    public final AdLogTag lazyValue576 = s(new LazyInitT(this, 5));
    public final AdLogTag lazyValue577 = s(new LazyInitT(this, 6));
    public final AdLogTag lazyValue578 = s(new LazyInitT(this, 7));
    public final AdLogTag lazyValue579 = s(new LazyInitT(this, 8));
    public final AdLogTag lazyValue580 = s(new LazyInitT(this, 9));
    public final AdLogTag lazyValue581 = s(new LazyInitT(this, 10));
    public final AdLogTag lazyValue582 = s(new LazyInitT(this, 11));
    public final AdLogTag lazyValue583 = s(new LazyInitT(this, 12));
    public final AdLogTag lazyValue584 = s(new LazyInitT(this, 13));
    public final AdLogTag lazyValue585 = s(new LazyInitT(this, 14));
    public final AdLogTag lazyValue586 = s(new LazyInitT(this, 15));
    public final AdLogTag lazyValue587 = s(new LazyInitT(this, 16));
    /**
     * This is the last initializer to run. Once it completes, the implicit constructor returns and
     * every final field above keeps the value it received during construction.
     */
    public final AdLogTag lazyValue588 = s(new LazyInitT(this, 17));
}
