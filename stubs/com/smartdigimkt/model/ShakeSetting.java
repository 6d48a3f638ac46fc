// Stand-in for the smartdigimkt SDK's shake-to-click setting (com.smartdigimkt.model.ShakeSetting):
// only the hint text that the shake views show.
package com.smartdigimkt.model;

public class ShakeSetting {
    public String hintText;
}
