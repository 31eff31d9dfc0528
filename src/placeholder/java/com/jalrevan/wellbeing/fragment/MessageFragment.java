package com.jalrevan.wellbeing.fragment;

import android.support.v4.app.Fragment;

/** Placeholder until its part comes into the build. */
public class MessageFragment extends Fragment {
}
