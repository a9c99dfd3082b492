package unnamed;

public class ObserverRegistry implements rtb {

   public transient nfd observers;

   @Override
   public void addObserver(rtb.a callback) {
      // Lazy creation happens under the lock so only one nfd is ever made. The add itself runs
      // outside the lock.
      synchronized (this) {
         if (this.observers == null) {
            this.observers = new nfd();
         }
      }
      this.observers.a(callback);
   }

   @Override
   public void removeObserver(rtb.a callback) {
      xk1 registry;
      // The field is read under the lock. If no observer was ever added, this returns without
      // doing anything.
      synchronized (this) {
         registry = this.observers;
         if (registry == null) {
            return;
         }
      }
      registry.l(callback);
   }

   public void notifyChanged(int fieldId) {
      xk1 registry;
      synchronized (this) {
         registry = this.observers;
         if (registry == null) {
            return;
         }
      }
      registry.e(this, fieldId, null);
   }
}
