// Stand-in for BadgeView (q.rorbin, not served in the API the code uses): a badge bound to a target view.
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {
    Badge bindTarget(View view);

    Badge setShowShadow(boolean showShadow);

    Badge setBadgeTextSize(float size, boolean isSpValue);

    Badge setBadgeGravity(int gravity);

    Badge setBadgeText(String badgeText);

    void hide(boolean animate);
}
