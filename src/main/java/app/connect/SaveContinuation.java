/*
 * Resume frame for the static ProfileViewModel.fetchNodeInfo. On resume it stores the result,
 * marks labelIndex and calls fetchNodeInfo with the view model, null and itself.
 */
package app.connect;

public final class SaveContinuation extends q8.c_2 {
    public String text;
    public Object result;
    public int labelIndex;
    public final ProfileViewModel viewModel;

    public SaveContinuation(ProfileViewModel profileViewModel, q8.c_2 completion) {
        super(completion);
        this.viewModel = profileViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the resumed call so the state machine reuses this frame.
        this.labelIndex |= Integer.MIN_VALUE;
        // The static call needs the owning view model passed in explicitly.
        return ProfileViewModel.fetchNodeInfo(this.viewModel, null, this);
    }
}
