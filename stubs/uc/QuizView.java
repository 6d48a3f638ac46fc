// Stand-in for the smartdigimkt SDK's interactive "quiz" ad view (uc.QuizView), which no registry
// serves: a RelativeLayout holding the state that the app.view listeners work on. The countdown
// and reset tasks are the app.view.DismissRunnable modes, as in the SDK; the result views are
// plain text views.
package uc;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.smartdigimkt.i3.ViewConfig;

import app.view.DismissRunnable;

public class QuizView extends RelativeLayout {
    public static int durationMs = 1000;

    public AnimationSet entryAnimation;
    public View.OnTouchListener touchListener;
    public ViewConfig config = new ViewConfig();
    public boolean active = true;
    public final Runnable countdownTask = new DismissRunnable(this, 0);
    public final Runnable resetTask = new DismissRunnable(this, 1);
    public int remainingSeconds = 5;
    public String category;
    public String label;

    public QuizView(Context context) {
        super(context);
    }

    public static View createCorrectView(QuizView quizView) {
        TextView view = new TextView(quizView.getContext());
        view.setText("Correct");
        return view;
    }

    public static View createWrongView(QuizView quizView) {
        TextView view = new TextView(quizView.getContext());
        view.setText("Wrong");
        return view;
    }
}
