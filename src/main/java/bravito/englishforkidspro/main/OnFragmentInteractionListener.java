package bravito.englishforkidspro.main;

import android.net.Uri;

/**
 * Callback for passing a fragment interaction to its host.
 */
public interface OnFragmentInteractionListener {
    /**
     * The fragment passes a Uri describing the interaction, and the host decides how to respond.
     */
    void onFragmentInteraction(Uri uri);
}
