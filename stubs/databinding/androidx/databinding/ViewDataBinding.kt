// Stand-in for the data-binding runtime (androidx.databinding), which no registry serves as a
// plain library: a binding holds the root view of the layout it was made from.
package androidx.databinding

import android.view.View

abstract class ViewDataBinding(val root: View)
