/*
 * Resume frame for ProfileViewModel.checkConnection. When resumed it records the result, sets the
 * sign bit of labelIndex and calls checkConnection with a null first argument and itself.
 */
package app.connect;

public final class LoadProfileContinuation extends q8.c_2 {
    /**
     * savedViewModel and savedFlag are writable slots, kept apart from the final viewModel that
     * receives the call.
     */
    public ProfileViewModel savedViewModel;
    public boolean savedFlag;
    public Object result;
    public int labelIndex;
    public final ProfileViewModel viewModel;

    public LoadProfileContinuation(ProfileViewModel profileViewModel, q8.c_2 completion) {
        super(completion);
        this.viewModel = profileViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the resumed call so the state machine reuses this frame.
        this.labelIndex |= Integer.MIN_VALUE;
        return this.viewModel.checkConnection(null, this);
    }
}
