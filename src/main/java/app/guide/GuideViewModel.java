/*
 * Holds the current guide step as a state flow that starts at 0; StepAdvanceJob writes new values
 * into it.
 */
package app.guide;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class GuideViewModel extends ViewModel {
    public final MutableStateFlow<Integer> stepFlow = StateFlowKt.MutableStateFlow(0);
}
