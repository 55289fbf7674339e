package android.support.v4.app;

/**
 * Stand-in for the old support library's FragmentActivity: Glide 3.7.0's Glide.with overloads name it, so javac
 * needs the type, and the verifier needs it to be an Activity. The app never passes one (Glide
 * takes the android.app.Activity path at run time).
 */
public class FragmentActivity extends android.app.Activity {
}
