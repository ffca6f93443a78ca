// Stand-in for the analytics service: keeps the events it is given, in order, and logs them.
package z3;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class EventLogger {
  public static final EventLogger logger = new EventLogger();

  public final List<String> events = new ArrayList<>();

  public void logEvent(Context context, String name) {
    events.add(name);
    Log.i("EventLogger", name);
  }

  public void logEventValue(Context context, String name, String value) {
    events.add(name + "=" + value);
    Log.i("EventLogger", name + "=" + value);
  }
}
