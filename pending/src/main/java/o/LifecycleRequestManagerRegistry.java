/*
 * Keeps one image request manager per androidx Lifecycle, building it through the injected factory
 * the first time a lifecycle is seen and returning the cached one afterwards. Each new manager
 * gets a wrapped lifecycle whose destroy callback removes its map entry, and a tree node that
 * finds managers of nested fragments by walking the fragment manager and looking up each
 * fragment's lifecycle in the same map. Every lookup asserts the main thread.
 */
package o;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.LifecycleLifecycle;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class LifecycleRequestManagerRegistry {
  final Map<androidx.lifecycle.Lifecycle, ImageRequestManager> requestManagers = new HashMap<>();
  private final ImageRequestRetriever.RequestManagerFactory requestManagerFactory;

  LifecycleRequestManagerRegistry(ImageRequestRetriever.RequestManagerFactory requestManagerFactory) {
    this.requestManagerFactory = requestManagerFactory;
  }

  /**
   * Returns null when no manager was built for this lifecycle or its entry was already removed on
   * destroy.
   */
  ImageRequestManager getRequestManager(final androidx.lifecycle.Lifecycle lifecycle) {
    ThreadChecks.assertMainThread();

    return requestManagers.get(lifecycle);
  }

  ImageRequestManager getOrCreate(
      Context context,
      Glide glide,
      final androidx.lifecycle.Lifecycle lifecycle,
      androidx.fragment.app.FragmentManager fragmentManager,
      boolean isParentVisible) {
    ThreadChecks.assertMainThread();

    ImageRequestManager result = getRequestManager(lifecycle);
    if (result == null) {
      LifecycleLifecycle glideLifecycle = new LifecycleLifecycle(lifecycle);
      ImageRequestTreeNode requestManagerTreeNode =
          new FragmentRequestManagerTreeNode(fragmentManager);
      result = requestManagerFactory.build(glide, glideLifecycle, requestManagerTreeNode, context);
      requestManagers.put(lifecycle, result);
      // Drops the cached manager once its lifecycle is destroyed.
      glideLifecycle.addListener(new LifecycleCallback() {
        @Override
        public void onStart() {
          // no-op
        }

        @Override
        public void onStop() {
          // no-op
        }

        @Override
        public void onDestroy() {
          requestManagers.remove(lifecycle);
        }
      });
      // Only a newly built manager is started here, and only when the caller reports the parent
      // visible; a cached manager is returned without this call.
      if (isParentVisible) {
        result.onStart();
      }
    }

    return result;
  }

  /**
   * Searches the fragments under the given fragment manager at query time, so fragments added
   * after the manager was built are included.
   */
  final class FragmentRequestManagerTreeNode implements ImageRequestTreeNode {
    private final androidx.fragment.app.FragmentManager fragmentManager;

    FragmentRequestManagerTreeNode(androidx.fragment.app.FragmentManager fragmentManager) {
      this.fragmentManager = fragmentManager;
    }

    @Override
    public Set<ImageRequestManager> getDescendants() {
      Set<ImageRequestManager> descendants = new HashSet<>();
      collectDescendants(fragmentManager, descendants);
      return descendants;
    }

    private void collectDescendants(androidx.fragment.app.FragmentManager fm,
        Set<ImageRequestManager> current) {
      List<androidx.fragment.app.Fragment> fragments = fm.getFragments();
      int size = fragments.size();
      for (int i = 0; i < size; i++) {
        androidx.fragment.app.Fragment fragment = fragments.get(i);
        // Recursing into child fragments first collects managers at every nesting depth into one
        // set, which drops duplicates; the lookup asserts the main thread, so getDescendants must
        // run there too.
        collectDescendants(fragment.getChildFragmentManager(), current);
        ImageRequestManager descendant = getRequestManager(fragment.getLifecycle());
        if (descendant != null) {
          current.add(descendant);
        }
      }
    }
  }
}
