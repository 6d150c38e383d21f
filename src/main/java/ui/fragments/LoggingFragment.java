/*
 * Fragment base class that writes a log line under the tag "FragmentsLifeCycle" on each lifecycle
 * callback it overrides. Each override calls super first and logs afterward, so a line appears
 * only after the platform step has finished without throwing. onActivityCreated and onDestroy are
 * final, so subclasses cannot replace their logging.
 */
package ui.fragments;

import logging.Logger2;
import logging.Logger2.LogEntry;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class LoggingFragment extends Fragment {

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        logLifecycle("onAttach");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logLifecycle("onCreate");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base Fragment's view is returned unchanged; subclasses that inflate their own layout
        // override this and lose the onCreateView log line unless they call super.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        logLifecycle("onCreateView");
        return view;
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        logLifecycle("onActivityCreated");
    }

    @Override
    public void onStart() {
        super.onStart();
        logLifecycle("onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        logLifecycle("onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        logLifecycle("onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        logLifecycle("onStop");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        logLifecycle("onDestroyView");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        logLifecycle("onDetach");
    }    @Override
    public final void onDestroy() {
        super.onDestroy();
        logLifecycle("onDestroy");
    }

    public final void logLifecycle(String lifecycleMethod) {
        LogEntry entry = Logger2.tag("FragmentsLifeCycle");
        Class<?> enclosingClass = this.getClass().getEnclosingClass();
        // A fragment declared as a nested class Outer.Inner logs under "Outer", while a top-level
        // fragment logs its own simple name.
        String name = enclosingClass != null ? enclosingClass.getSimpleName() : this.getClass().getSimpleName();
        StringBuilder append = new StringBuilder().append(name).append(": ");
        // The message has the form "Name: callback", for example "Outer: onResume".
        entry.log(append.append(lifecycleMethod).toString());
    }
}
