/*
 * Resume frame for ProfileViewModel.selectNode. Its view model, flow, selection, list and result
 * fields stay on this object across suspensions.
 */
package app.connect;

import java.util.List;

import app.selection.NodeSelections;

public final class ItemsContinuation extends q8.c_2 {
    /**
     * This is a writable slot, separate from the final ownerViewModel that receives the call.
     */
    public ProfileViewModel viewModel;
    public S8.a_2 flow;
    public NodeSelections item;
    public List items;
    public Object value;
    public int labelIndex;
    public final ProfileViewModel ownerViewModel;

    public ItemsContinuation(ProfileViewModel profileViewModel, q8.c_2 completion) {
        super(completion);
        this.ownerViewModel = profileViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Marks the resumed call so the state machine reuses this frame.
        this.labelIndex |= Integer.MIN_VALUE;
        // selectNode receives only this frame, so it continues from the stored labelIndex and
        // fields.
        return this.ownerViewModel.selectNode(this);
    }
}
