/*
 * A data-binding Observable that creates its PropertyChangeRegistry lazily, on the first added
 * callback. The lock covers only reading or creating the field. Adding, removing and notifying
 * then run on the registry outside the lock.
 */
package unnamed;

import androidx.databinding.CallbackRegistry;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

public class ObserverRegistry implements Observable {

   public transient PropertyChangeRegistry observers;

   @Override
   public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
      synchronized (this) {
         // Until a callback is added, remove and notifyChanged find null and return early, so
         // unobserved objects allocate no registry.
         if (this.observers == null) {
            this.observers = new PropertyChangeRegistry();
         }
      }
      this.observers.add(callback);
   }

   @Override
   public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
      CallbackRegistry registry;
      synchronized (this) {
         registry = this.observers;
         if (registry == null) {
            return;
         }
      }
      registry.remove(callback);
   }

   public void notifyChanged(int fieldId) {
      CallbackRegistry registry;
      synchronized (this) {
         registry = this.observers;
         if (registry == null) {
            return;
         }
      }
      // Listeners receive this object as sender, fieldId as the changed field, and a null
      // argument.
      registry.notifyCallbacks(this, fieldId, null);
   }
}
