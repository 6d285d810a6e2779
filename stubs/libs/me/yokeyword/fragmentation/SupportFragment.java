// Stand-in for the Fragmentation library's SupportFragment: the app uses only the plain Fragment API.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;

public class SupportFragment extends Fragment {
}
