/*
 * Two composable lambdas picked by kind and exposed as shared instances: kind 0 draws the rounded
 * back-arrow icon and kind 1 draws nothing. Both skip their group when the low two bits of the
 * change value are 2 and the composer is skipping. The back-arrow vector is built on the first
 * draw and kept in AppContext.arrowBack for later draws.
 */
package app.ui;

import vectors.FillTypes;
import app.ui.lambdas.ImageVector;
import vectors.PathBuilder;
import vectors.VectorBuilder;

import material.IconViews;

import functions.SuspendLambda2;

import runtime.StyleSet;

import kotlin.Unit;

import icons.AppContext;

import color.Color2;
import color.SolidColorBrush;

public final class IconLambda implements SuspendLambda2 {
    public final int kind;
    public static final IconLambda backArrowInstance = new IconLambda(0);
    public static final IconLambda emptyInstance = new IconLambda(1);

    public IconLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                StyleSet styleSet = (StyleSet) first;
                int flags = (((Number) second).intValue() & 3) == 2 && styleSet.isSkipping() ? 1 : 0;
                if (flags == 0) {
                    String contentDescription = "";
                    ImageVector backArrow = AppContext.arrowBack;
                    // Null only until the first draw stores the built vector below, so later draws
                    // skip the path building.
                    if (backArrow == null) {
                        VectorBuilder builder = new VectorBuilder("Rounded.ArrowBack", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = FillTypes.defaultFill;
                        SolidColorBrush solidColorBrush = new SolidColorBrush(Color2.black);
                        PathBuilder pathBuilder = new PathBuilder(0);
                        // The shaft runs left from (19, 11) to x 7.83. Relative moves then form
                        // the upper and lower arrowhead strokes, with rounded corners meeting at
                        // the left tip, and the path returns along y 13 to x 19.
                        pathBuilder.moveTo(19.0F, 11.0F);
                        pathBuilder.horizontalLineTo(7.83F);
                        pathBuilder.lineToRelative(4.88F, -4.88F);
                        pathBuilder.curveToRelative(0.39F, -0.39F, 0.39F, -1.03F, 0.0F, -1.42F);
                        pathBuilder.curveToRelative(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F);
                        pathBuilder.lineToRelative(-6.59F, 6.59F);
                        pathBuilder.curveToRelative(-0.39F, 0.39F, -0.39F, 1.02F, 0.0F, 1.41F);
                        pathBuilder.lineToRelative(6.59F, 6.59F);
                        pathBuilder.curveToRelative(0.39F, 0.39F, 1.02F, 0.39F, 1.41F, 0.0F);
                        pathBuilder.curveToRelative(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
                        pathBuilder.lineTo(7.83F, 13.0F);
                        pathBuilder.horizontalLineTo(19.0F);
                        // These two curves round the right end: from (19, 13) to (20, 12), then a
                        // mirrored curve back to (19, 11), where the path starts.
                        pathBuilder.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        pathBuilder.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
                        pathBuilder.close();
                        VectorBuilder.addPath(builder, pathBuilder.nodes, solidColorBrush);
                        ImageVector imageVector = builder.build();
                        AppContext.arrowBack = imageVector;
                        backArrow = imageVector;
                    }
                    IconViews.icon(backArrow, contentDescription, null, 0L, styleSet, 0x30, 12);
                } else {
                    styleSet.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 1 emits no content; it only skips the group when the composer allows.
            default: {
                StyleSet styleSet = (StyleSet) first;
                int flags = (((Number) second).intValue() & 3) == 2 && styleSet.isSkipping() ? 1 : 0;
                if (flags != 0) {
                    styleSet.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
