/*
 * Base activity that logs each lifecycle callback under the tag "ActivitiesLifeCycle". Each
 * override calls the superclass first and then logs the class name and the method name.
 */
package ui.base;

import timber.log.Timber;
import android.os.Bundle;

public class LoggingActivity extends androidx.appcompat.app.AppCompatActivity {


    public final void logLifecycle(String method) {
        // Nested and anonymous subclasses log their enclosing class name: a subclass Foo.Inner
        // logs "Foo: onResume".
        String className = getClass().getEnclosingClass() != null ?
                getClass().getEnclosingClass().getSimpleName() :
                getClass().getSimpleName();
        Timber.tag("ActivitiesLifeCycle").d(className + ": " + method);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logLifecycle("onCreate");
    }


    @Override
    public void onResume() {
        super.onResume();
        logLifecycle("onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
        logLifecycle("onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        logLifecycle("onStop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        logLifecycle("onDestroy");
    }

    @Override
    public void onPause() {
        super.onPause();
        logLifecycle("onPause");
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        logLifecycle("onRestart");
    }
}
