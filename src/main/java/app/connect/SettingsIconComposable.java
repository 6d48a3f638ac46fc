/*
 * A stateless singleton callback that draws a vector named "Filled.Settings" unless a skip test
 * holds. The vector is built from path calls on first use, kept in the static b3.f_2.e, and reused
 * on every later call. The path is built as two sequences of calls, each followed by e(). Both
 * sequences go to the image builder as one list with a solid brush. The finished vector then goes
 * to X.K_2.b with a value from G1_2.x.
 */
package app.connect;

import com.google.android.gms.internal.measurement.G1_2;

import java.util.ArrayList;

import kotlin.Unit;

public final class SettingsIconComposable implements x8.e_2 {
    /**
     * The single shared instance, reached here and from IconComposables.
     */
    public static final SettingsIconComposable INSTANCE = new SettingsIconComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        b0.r_2 styleSet = (b0.r_2) obj;
        // The low two bits of the second argument gate the skip test. E.g. 6 gives 6 & 3 = 2, and
        // if A() also returns true only R() runs, so nothing is built or drawn. 7 gives 3 and
        // always draws.
        if ((((Number) obj2).intValue() & 3) == 2 && styleSet.A()) {
            styleSet.R();
        } else {
            // The settings icon is built once and kept in the shared cache.
            C0.g_2 imageVector = b3.f_2.e;
            // Only a call that finds the cache empty builds the vector, and every later call
            // reuses it.
            if (imageVector == null) {
                // The builder is named "Filled.Settings" and gets 24.0f for all four size
                // arguments.
                C0.f_2 imageVectorBuilder = new C0.f_2("Filled.Settings", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType = C0.J_2.a;
                // One brush over the color constant w0.q_2.b is used for the whole path.
                w0.L_2 solidColorBrush = new w0.L_2(w0.q_2.b);
                C0.h_2 pathBuilder = new C0.h_2(0);
                // The pair 19.14, 12.94 opens this sequence and is passed again just before the
                // first e().
                pathBuilder.o(19.14f, 12.94f);
                pathBuilder.g(0.04f, -0.3f, 0.06f, -0.61f, 0.06f, -0.94f);
                pathBuilder.g(0.0f, -0.32f, -0.02f, -0.64f, -0.07f, -0.94f);
                pathBuilder.n(2.03f, -1.58f);
                pathBuilder.g(0.18f, -0.14f, 0.23f, -0.41f, 0.12f, -0.61f);
                pathBuilder.n(-1.92f, -3.32f);
                pathBuilder.g(-0.12f, -0.22f, -0.37f, -0.29f, -0.59f, -0.22f);
                pathBuilder.n(-2.39f, 0.96f);
                pathBuilder.g(-0.5f, -0.38f, -1.03f, -0.7f, -1.62f, -0.94f);
                pathBuilder.m(14.4f, 2.81f);
                pathBuilder.g(-0.04f, -0.24f, -0.24f, -0.41f, -0.48f, -0.41f);
                pathBuilder.l(-3.84f);
                pathBuilder.g(-0.24f, 0.0f, -0.43f, 0.17f, -0.47f, 0.41f);
                pathBuilder.m(9.25f, 5.35f);
                pathBuilder.f(8.66f, 5.59f, 8.12f, 5.92f, 7.63f, 6.29f);
                pathBuilder.m(5.24f, 5.33f);
                pathBuilder.g(-0.22f, -0.08f, -0.47f, 0.0f, -0.59f, 0.22f);
                pathBuilder.m(2.74f, 8.87f);
                pathBuilder.f(2.62f, 9.08f, 2.66f, 9.34f, 2.86f, 9.48f);
                pathBuilder.n(2.03f, 1.58f);
                pathBuilder.f(4.84f, 11.36f, 4.8f, 11.69f, 4.8f, 12.0f);
                pathBuilder.p(0.02f, 0.64f, 0.07f, 0.94f);
                pathBuilder.n(-2.03f, 1.58f);
                pathBuilder.g(-0.18f, 0.14f, -0.23f, 0.41f, -0.12f, 0.61f);
                pathBuilder.n(1.92f, 3.32f);
                pathBuilder.g(0.12f, 0.22f, 0.37f, 0.29f, 0.59f, 0.22f);
                pathBuilder.n(2.39f, -0.96f);
                pathBuilder.g(0.5f, 0.38f, 1.03f, 0.7f, 1.62f, 0.94f);
                pathBuilder.n(0.36f, 2.54f);
                pathBuilder.g(0.05f, 0.24f, 0.24f, 0.41f, 0.48f, 0.41f);
                pathBuilder.l(3.84f);
                pathBuilder.g(0.24f, 0.0f, 0.44f, -0.17f, 0.47f, -0.41f);
                pathBuilder.n(0.36f, -2.54f);
                pathBuilder.g(0.59f, -0.24f, 1.13f, -0.56f, 1.62f, -0.94f);
                pathBuilder.n(2.39f, 0.96f);
                pathBuilder.g(0.22f, 0.08f, 0.47f, 0.0f, 0.59f, -0.22f);
                pathBuilder.n(1.92f, -3.32f);
                pathBuilder.g(0.12f, -0.22f, 0.07f, -0.47f, -0.12f, -0.61f);
                pathBuilder.m(19.14f, 12.94f);
                pathBuilder.e();
                // The second sequence opens at 12.0, 15.6, and the segment added directly to Y
                // ends at that same point.
                pathBuilder.o(12.0f, 15.6f);
                pathBuilder.g(-1.98f, 0.0f, -3.6f, -1.62f, -3.6f, -3.6f);
                pathBuilder.p(1.62f, -3.6f, 3.6f, -3.6f);
                pathBuilder.p(3.6f, 1.62f, 3.6f, 3.6f);
                // Y is the builder's own list, so a segment added here lands after the commands
                // from the calls above.
                ArrayList arrayList = pathBuilder.Y;
                arrayList.add(new C0.r_2(13.98f, 15.6f, 12.0f, 15.6f));
                pathBuilder.e();
                // The complete list of both sequences is handed over only after the final e()
                // call.
                C0.f_2.a(imageVectorBuilder, arrayList, solidColorBrush);
                // b() yields the finished vector, which is stored so later calls skip the
                // building.
                imageVector = imageVectorBuilder.b();
                b3.f_2.e = imageVector;
            }
            // Draws with the vector, the value G1_2.x returns for 2131755098 and styleSet, and
            // fixed remaining arguments.
            X.K_2.b(imageVector, G1_2.x(2131755098, styleSet), null, 0L, styleSet, 0, 12);
        }
        return Unit.INSTANCE;
    }
}
