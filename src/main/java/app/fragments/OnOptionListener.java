package app.fragments;

/**
 * This interface must be implemented by activities that contain this
 * fragment to allow an interaction in this fragment to be communicated
 * to the activity and potentially other fragments contained in that
 * activity.
 */
public interface OnOptionListener {
    /**
     * This method will be implemented to set select the clicked chioce
     */
    void onOptionSelected(int pick);
}
