/*
 * Draws a close icon as a composable body. The first call builds a filled X-shaped vector and
 * stores it in IconCache.closeIcon, and every later call reuses that cached vector. Each call that
 * is not skipped passes the vector, a label, a modifier sized to 20 and a fixed color to the Icon
 * composable.
 */
package app.paywall;

import app.ui.icons.IconCache;

import app.ui.lambdas.IconDefaults;
import app.ui.lambdas.ImageVector;
import app.ui.lambdas.ImageVectorBuilder;
import app.ui.lambdas.PathBuilder;

import layout.OnAdInspectorClosedListener;

import material.ComposeKt;

import runtime.StyleSet;

import com.google.android.gms.internal.measurement.G1_2;

import kotlin.Unit;

import modifiers.IconState;

import graphics.Brush;
import graphics.Color2;
import graphics.SolidColorBrush;

import functions.SuspendLambda2;

public final class CloseIconComposable implements SuspendLambda2 {
    public static final CloseIconComposable INSTANCE = new CloseIconComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StyleSet styleSet = (StyleSet) obj;
        // Nothing changed: let the composer skip this group
        if ((((Number) obj2).intValue() & 3) == 2 && styleSet.getSkipping()) {
            styleSet.skipToGroupEnd();
        } else {
            ImageVector imageVector = IconCache.closeIcon;
            // Only a call that finds the cache empty builds the vector; afterwards the stored one
            // is used directly.
            if (imageVector == null) {
                // Declares a 24 by 24 size and a 24 by 24 viewport, so the path coordinates below
                // lie in that 0 to 24 space.
                ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType = IconDefaults.defaultFillType;
                SolidColorBrush solidColorBrush = new SolidColorBrush(Color2.defaultColor);
                PathBuilder pathBuilder = new PathBuilder(0);
                // Traces the outline of an X as one closed polygon of twelve points, with each arm
                // 1.41 units wide. The inner corners sit around the centre at (12, 10.59), (13.41,
                // 12), (12, 13.41) and (10.59, 12), and the outer tips reach 5 and 19.
                pathBuilder.moveTo(19.0f, 6.41f);
                pathBuilder.lineTo(17.59f, 5.0f);
                pathBuilder.lineTo(12.0f, 10.59f);
                pathBuilder.lineTo(6.41f, 5.0f);
                pathBuilder.lineTo(5.0f, 6.41f);
                pathBuilder.lineTo(10.59f, 12.0f);
                pathBuilder.lineTo(5.0f, 17.59f);
                pathBuilder.lineTo(6.41f, 19.0f);
                pathBuilder.lineTo(12.0f, 13.41f);
                pathBuilder.lineTo(17.59f, 19.0f);
                pathBuilder.lineTo(19.0f, 17.59f);
                pathBuilder.lineTo(13.41f, 12.0f);
                pathBuilder.close();
                // Adds the recorded path nodes to the builder as a single path filled with the
                // solid brush created above.
                ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, solidColorBrush);
                imageVector = imageVectorBuilder.build();
                IconCache.closeIcon = imageVector;
            }
            // Renders whichever vector was found or just built, with the size fixed at 20 through
            // the sized modifier.
            ComposeKt.Icon(imageVector, G1_2.x(R.string.close, styleSet), OnAdInspectorClosedListener.sized(IconState.DEFAULT, 20), Brush.colorValue(4288585374L), styleSet, 3456, 0);
        }
        return Unit.INSTANCE;
    }
}
