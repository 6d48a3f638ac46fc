// Stand-in for the smartdigimkt SDK's quiz-view configuration (com.smartdigimkt.i3.ViewConfig):
// the tracker, the accepted answer tags and the answer text tracked on a correct answer.
package com.smartdigimkt.i3;

import java.util.ArrayList;
import java.util.List;

public class ViewConfig {
    public Tracker tracker;
    public List<String> answers = new ArrayList<>();
    public String answer;
}
