package preferences;

import bb.p_2;

import datastore.DataStore;

import w0.l0_2;

/**
 * Reads pass straight through. Updates reach the delegate only after the transform is wrapped in
 * PreferencesFlagSetter.
 */
public final class DataStoreWrapper implements DataStore {

    public final DataStore delegate;

    public DataStoreWrapper(l0_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object updateData(p_2 transform, ta.d_2 continuation) {
        PreferencesFlagSetter preferencesFlagSetter = new PreferencesFlagSetter(transform, null);
        return this.delegate.updateData(preferencesFlagSetter, continuation);
    }

    @Override
    public final nb.b_2 getData() {
        return this.delegate.getData();
    }
}
