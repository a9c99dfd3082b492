package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/** Observes a coroutine Flow for as long as a ViewModel lives. */
public final class FlowObservers {
    private FlowObservers() {
    }

    /** Collects the flow in the ViewModel's scope and hands every value to the observer. */
    public static <T> void observe(ViewModel viewModel, Flow<? extends T> flow, ValueConsumer<T> observer) {
        FlowKt.launchIn(FlowKt.onEach(flow, (value, continuation) -> {
            observer.accept(value);
            return Unit.INSTANCE;
        }), ViewModelKt.getViewModelScope(viewModel));
    }
}
