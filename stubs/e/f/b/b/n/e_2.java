// Stand-in for the Play services task's on-complete listener, with the task it is called with.
package e.f.b.b.n;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public interface e_2<T> {
    void a(Task<T> task);

    final class Task<T> {
        private final boolean successful;

        public Task(boolean successful) {
            this.successful = successful;
        }

        public boolean d() {
            return successful;
        }

        /**
         * The activity argument is ignored here, while Play services drops the listener once that
         * activity stops.
         */
        public void a(Activity activity, e_2<T> listener) {
            new Handler(Looper.getMainLooper()).post(() -> listener.a(this));
        }
    }
}
