/*
 * Passes reads straight to a delegate DataStore but wraps every update, so each transform runs
 * through PreferencesFlagSetter before the delegate applies the result.
 */
package preferences;

import androidx.datastore.core.DataStore;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

public final class DataStoreWrapper implements DataStore {

    public final DataStore delegate;

    public DataStoreWrapper(DataStore delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object updateData(Function2 transform, Continuation continuation) {
        // The lambda receives the current Preferences and continuation from the delegate and hands
        // both, together with the caller's transform, to PreferencesFlagSetter.
        Function2 preferencesFlagSetter = (that, cont) -> PreferencesFlagSetterKt.PreferencesFlagSetter(transform, (Preferences) that, (Continuation) cont);
        return this.delegate.updateData(preferencesFlagSetter, continuation);
    }

    @Override
    public final Flow getData() {
        return this.delegate.getData();
    }
}
