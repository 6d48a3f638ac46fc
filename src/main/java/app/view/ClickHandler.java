/*
 * Click listener for a QuizView whose action selects the response: 0 closes the view, 1 scores the
 * clicked answer, and any other value only reports the category and label. Each action reports to
 * the config's tracker only when a tracker is set.
 */
package app.view;

import android.text.TextUtils;
import android.view.View;

import com.smartdigimkt.i3.Tracker;
import com.smartdigimkt.i3.ViewConfig;
import uc.QuizView;

public final class ClickHandler implements View.OnClickListener {
    public final int action;
    public final QuizView container;

    public ClickHandler(QuizView quizView, int action) {
        this.action = action;
        this.container = quizView;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        QuizView quizView = this.container;
        switch (action) {
            case 0:
                Tracker tracker = quizView.config.tracker;
                if (tracker != null) {
                    tracker.track("Close view clicked");
                }
                // Clearing active, hiding the view with GONE and dropping its children closes the
                // quiz; DismissRunnable runs the same three steps on auto dismiss.
                quizView.active = false;
                quizView.setVisibility(8);
                quizView.removeAllViews();
                return;
            case 1:
                // The countdown stops first, so it stays stopped even when the tag below is empty
                // and nothing else happens.
                quizView.removeCallbacks(quizView.countdownTask);
                String tag = (String) view.getTag();
                if (TextUtils.isEmpty(tag)) {
                    return;
                }
                // An answer counts as correct when its tag appears in the configured answers.
                boolean contains = quizView.config.answers.contains(tag);
                View resultView = contains ? QuizView.createCorrectView(quizView) : QuizView.createWrongView(quizView);
                View childAt = quizView.getChildAt(0);
                // The result view replaces the first child only when a first child exists; with no
                // child, the result view is never shown.
                if (childAt != null) {
                    quizView.removeView(childAt);
                    quizView.addView(resultView);
                }
                ViewConfig viewConfig = quizView.config;
                Tracker tracker2 = viewConfig.tracker;
                if (tracker2 != null) {
                    if (contains) {
                        tracker2.track(viewConfig.answer);
                    } else {
                        tracker2.track("Clicked wrong answer");
                    }
                }
                // resetTask runs 2000 ms after the answer is shown.
                quizView.postDelayed(quizView.resetTask, 2000L);
                return;
            default:
                Tracker tracker3 = quizView.config.tracker;
                if (tracker3 != null) {
                    tracker3.track(quizView.category, quizView.label);
                    return;
                }
                return;
        }
    }
}
