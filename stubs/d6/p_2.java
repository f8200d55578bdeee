// Stand-in for the Play services tasks API: an executor task listeners run on.
package d6;

import java.util.concurrent.Executor;

public interface p_2 extends Executor {
}
