/*
 * Builds a floating action button that sits over an activity's content and can be dragged, snapped
 * to a side edge, dropped on a trash icon, or tapped to open a menu of shortcut buttons. init()
 * must run first: it adds a full-screen overlay to the content root, puts the inflated button
 * layout and a trash icon inside it, wires the shortcut buttons, and registers this class as the
 * button's touch listener. onTouch() then moves the button, shows the trash icon while dragging,
 * and on release either toggles the ActionGroup menu, snaps to a wall through MoveAnimator, or
 * hides the button if it was dropped on the trash. show(), hide(), goToWall() and the touch
 * handler share the visibility flag, the wall-side fields and the drag offsets.
 */
package com.garvitia.android.controller;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.garvitia.android.Garvitia;
import com.garvitia.android.R;
import com.garvitia.android.common.ILog;
import com.garvitia.android.common.Util;

import custom.CfgIsdk;

public class ActionManager implements View.OnTouchListener {

  public static final int VIBRATION_DURATION_IN_MS = 70;
  private FrameLayout.LayoutParams mActionLayoutParams;
  private final String TAG = "Indo.ActionManager";
  private Activity mActivity;
  private ViewGroup mRootView;
  private ActionFrameLayout mActionRootView;
  private ActionFrameLayout mActionLayoutView;
  private ImageView trashAction;
  private View mainAction;
  private ActionGroup mActionGroup;
  /**
   * Stays -1 until init() sets it to 0, so after init moveActionGroup() passes only the horizontal
   * wall side to the menu.
   */
  private int LAYOUT_ORIENTATION = -1;
  private MoveAnimator moveAnimator;
  /**
   * goToWall() does nothing while this is false; it is cleared when the button is dropped on the
   * trash and set back to true when the hide animation ends.
   */
  private boolean shouldStickToWall = true;
  private boolean listenForShake = true;
  /**
   * 1 when the button last snapped to the left edge (x == 0), -1 for the right edge; passed to the
   * menu as the direction to open.
   */
  private int horizontalWallPos = 1;
  /**
   * 1 only when the snapped y is exactly 0, otherwise -1.
   */
  private int verticalWallPos = 1;
  private boolean isActionVisible = false;

  /** Tells whether the trash icon is currently enlarged by magnetism */
  private boolean magnetismApplied = false;

  /**
   * Nothing in this class changes it, so trash show/hide animations play on every visibility
   * change.
   */
  private boolean attachedToWindow = true;

  public void init(Activity activity) {
    mActivity = activity;

    // The overlay fills its parent and disables clipping so scale animations on the button and
    // trash can draw past child bounds.
    mActionRootView = new ActionFrameLayout(mActivity);
    mActionRootView.setClipChildren(false);
    mActionRootView.setClipToPadding(false);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      mActionRootView.setClipToOutline(false);
    }
    FrameLayout.LayoutParams params =
            new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    mActionRootView.setLayoutParams(params);

    //Add our launcher view to content view as the last child in the view tree
    mRootView = (ViewGroup) (((ViewGroup) mActivity.findViewById(android.R.id.content)).getChildAt(0));

    // Adding last and bringing to front makes the overlay draw above the activity's own views.
    mRootView.addView(mActionRootView);

    mRootView.bringChildToFront(mActionRootView);

    mRootView.setClipChildren(false);
    mRootView.setClipToPadding(false);

    if (mRootView.isHardwareAccelerated()) {
      ILog.d(TAG, "rootView is hardware accelerated");
    } else {
      ILog.d(TAG, "rootView is software accelerated");
    }

    // Inflated without a parent, so its layout params are set by hand: a square of
    // action_button_size, bottom-centred, lifted from the bottom by one button width.
    trashAction = (ImageView) LayoutInflater.from(mActivity).inflate(R.layout.trash_layout, null);
    trashAction.setVisibility(View.GONE);
    params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    params.height = (int) mActivity.getResources().getDimension(R.dimen.action_button_size);
    int width = (int) mActivity.getResources().getDimension(R.dimen.action_button_size);
    params.width = width;
    params.bottomMargin = width;
    trashAction.setLayoutParams(params);

    // Later flags override earlier ones when picking the layout
    int lay = R.layout.action_layout;
    if(CfgIsdk.f_l3k_mode){lay = R.layout.action_layout_ltk;}
    if(CfgIsdk.f_fun_arena_mode){lay = R.layout.action_layout_funarena;}

    if(CfgIsdk.f_sf_mode){lay = R.layout.action_layout_sf;}

    if(CfgIsdk.f_sf_oppo_mode){lay = R.layout.action_layout_sf;}

    if(CfgIsdk.f_l3k_mode){lay = R.layout.action_layout_ltk;}

    if(CfgIsdk.f_fun_arena_mode){lay = R.layout.action_layout_funarena;}

    if(CfgIsdk.f_l3kw_mode){lay = R.layout.action_layout_ltkw;}

    if(CfgIsdk.f_ifun_cn_mode){lay = R.layout.action_layout_ifun_cn;}
    // Because each check overwrites lay, the last true flag wins; with both f_l3k_mode and
    // f_cn_bt_logo set, the bt_cn layout is used.
    if(CfgIsdk.f_cn_bt_logo){lay = R.layout.action_layout_bt_cn;}

    // The cast requires the chosen layout's root to be an ActionFrameLayout.
    mActionLayoutView = (ActionFrameLayout) LayoutInflater.from(mActivity).inflate(lay, null);

    mActionLayoutView.setClipChildren(false);
    mActionLayoutView.setClipToPadding(false);

    mActionLayoutParams =
            new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

    LAYOUT_ORIENTATION = 0;

    moveAnimator = new MoveAnimator();
    mActionRootView.addView(mActionLayoutView);
    mActionRootView.addView(trashAction);

    // The activity-wide lookup finds main_action only because the inflated layout was attached to
    // the content tree just above, so this must stay after those addView calls.
    mainAction = mActivity.findViewById(R.id.main_action);
    // Parked off-screen until show() places it at the saved position.
    mainAction.setX(-200);
    mainAction.setY(-200);

    ImageButton actionBind = (ImageButton) mActivity.findViewById(R.id.action_bind);
    actionBind.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if(CfgIsdk.f_disable_binding_profile_old){
        }
      }
    });
    ImageButton actionProfile = (ImageButton) mActivity.findViewById(R.id.action_profile);
    actionProfile.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if(CfgIsdk.f_disable_binding_profile_old){
        }
      }
    });
    ImageButton actionEvent = (ImageButton) mActivity.findViewById(R.id.action_event);
    actionEvent.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Garvitia.getInstance(mActivity).openEvent(mActivity);
      }
    });

    ImageButton actionCS = (ImageButton) mActivity.findViewById(R.id.action_cs);
    actionCS.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Garvitia.getInstance(mActivity).openCS(mActivity);
      }
    });

    ImageButton actionPaymentH = (ImageButton) mActivity.findViewById(R.id.action_paymenth);
    actionPaymentH.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Garvitia.getInstance(mActivity).openPaymentHistory(mActivity);
      }
    });

    ImageButton actionNimo = (ImageButton) mActivity.findViewById(R.id.action_nimo);
    actionNimo.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        CfgIsdk.LogCfgIsdk("action_nimo");
        Garvitia.getInstance(mActivity).openNimo(mActivity);
      }
    });

    mainAction.setOnTouchListener(this);

    // The menu is anchored on the main button and receives its items in this order; the Nimo
    // button is only added below.
    mActionGroup = new ActionGroup(mainAction);
    mActionGroup.add(actionBind);
    mActionGroup.add(actionProfile);
    mActionGroup.add(actionEvent);
    mActionGroup.add(actionCS);

    // The Nimo shortcut joins the menu only when the floating flag is set and none of the branded
    // layout modes is active.
    if(CfgIsdk.f_floating_nimotv) {
      boolean if_nimo_nya = true;
      if(CfgIsdk.f_sf_mode) if_nimo_nya = false;
      if(CfgIsdk.f_sf_oppo_mode) if_nimo_nya = false;
      if(CfgIsdk.f_fun_arena_mode) if_nimo_nya = false;
      if(CfgIsdk.f_l3k_mode) if_nimo_nya = false;
      if(CfgIsdk.f_l3kw_mode) if_nimo_nya = false;
      if(CfgIsdk.f_ifun_cn_mode) if_nimo_nya = false;
      if(CfgIsdk.f_cn_bt_logo) if_nimo_nya = false;

      if(if_nimo_nya){
        mActionGroup.add(actionNimo);
      }
    }

    mActionRootView.addView(new View(mActivity));
  }

  public void show() {
    ILog.d(TAG, "show clicked");

    // isInEditMode() is true only in a layout editor preview, where nothing is shown.
    if (mainAction.isInEditMode()) {
      return;
    }
    ILog.d(TAG, "edit");
    int x_new = 0;
    int y_new = 0;
    // Reads the saved position from preferences; a parse failure leaves the remaining coordinate
    // at 0, e.g. x parses as 300 and y fails, giving (300, 0).
    try {
      x_new = Integer.parseInt(CfgIsdk.setget_preference_str("", mActivity, CfgIsdk.get_id,"floating_x2112"));
      y_new = Integer.parseInt(CfgIsdk.setget_preference_str("", mActivity, CfgIsdk.get_id,"floating_y32112"));
    } catch (Exception e) {}

    mainAction.setX(x_new);
    mainAction.setY(y_new);
    AnimatorSet showAnim = (AnimatorSet) AnimatorInflater.loadAnimator(mActivity, R.animator.action_appear);
    showAnim.setTarget(mainAction);
    showAnim.start();
    mainAction.setVisibility(View.VISIBLE);
    isActionVisible = true;
    // Re-raise the overlay in case the activity added views after init().
    mRootView.bringChildToFront(mActionRootView);

    mRootView.requestLayout();
    mRootView.invalidate();
  }

  public void hide() {
    ILog.d(TAG, "hide clicked");

    if (mainAction.isInEditMode()) {
      return;
    }else{
      // The button cannot be hidden while its menu is open.
      if(mActionGroup.isVisible()){return;}

      ILog.d(TAG, "edit");
      AnimatorSet showAnim =
              (AnimatorSet) AnimatorInflater.loadAnimator(mActivity, R.animator.action_disappear);
      showAnim.setTarget(mainAction);
      showAnim.addListener(
              new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                  // If show() ran again before the fade finished, isActionVisible is true again,
                  // so the button is left in place and only snapping is re-enabled.
                  if (isActionVisible) {
                    shouldStickToWall = true;
                    return;
                  }
                  // Fully hidden: park at (0, 0), reset both wall sides to 1, and restore snapping
                  // that a trash drop disabled.
                  mainAction.setVisibility(View.GONE);
                  mainAction.setX(0);
                  mainAction.setY(0);
                  mainAction.invalidate();
                  horizontalWallPos = 1;
                  verticalWallPos = 1;
                  shouldStickToWall = true;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
              });
      showAnim.start();
      // Cleared at once rather than when the animation ends, so isVisible() reports false during
      // the fade.
      isActionVisible = false;
    }
  }

  public boolean isVisible() {
    return isActionVisible;
  }

  public boolean onBackPressed() {
    ILog.d(TAG, "onBackPressed");

    // With the menu open, moveActionGroup() closes it, and returning true consumes the back press.
    if (isActionVisible && mActionGroup.isVisible()) {
      moveActionGroup(mainAction.getX(), mainAction.getY());
      ILog.d(TAG, "onBackPressed isVisible");
      return true;
    }
    ILog.d(TAG, "onBackPressed do nothing");
    return false;
  }

  public void onConfigurationChanged(Configuration newConfig) {
    // The new size arrives in dp and is converted to pixels before snapping to the nearer edge.
    goToWall(
            Util.dpToPx(mActivity, newConfig.screenWidthDp),
            Util.dpToPx(mActivity, newConfig.screenHeightDp));
  }

  /**
   * Gesture state carried between events: ACTION_DOWN means the finger has not moved the button
   * yet, so release is a tap.
   */
  int lastAction;

  /**
   * Offset from the finger's raw position to the view's origin, captured on down, so the button
   * does not jump to the finger while dragging.
   */
  float dX;
  float dY;

  public boolean onTouch(View view, MotionEvent event) {

    // Then calculate disp metrics.
    DisplayMetrics metrics = mActivity.getResources().getDisplayMetrics();
    float screenWidth = metrics.widthPixels;
    float screenHeight = metrics.heightPixels;

    if (mActionRootView.isHardwareAccelerated()) {
      ILog.d(TAG, "mActionRootView is hardware accelerated");
    } else {
      ILog.d(TAG, "mActionRootView is software accelerated");
    }
    if (mainAction.isHardwareAccelerated()) {
      ILog.d(TAG, "mainAction is hardware accelerated");
    } else {
      ILog.d(TAG, "mainAction is software accelerated");
    }

    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:

        playAnimationClickDown();
        moveAnimator.stop();
        // With the menu open, down does not reset lastAction or the offsets; lastAction stays DOWN
        // from the tap that opened the menu, so the following up closes it.
        if(mActionGroup.isVisible()) {
          break;
        }
        lastAction = MotionEvent.ACTION_DOWN;
        dX = view.getX() - event.getRawX();
        dY = view.getY() - event.getRawY();

        break;

      case MotionEvent.ACTION_MOVE:

        // Dragging is disabled while the menu is open.
        if(mActionGroup.isVisible()){
          break;
        }else{
          // Calculate the new view X,Y corresponding to the touch position.
          float newX = (event.getRawX() + dX);
          float newY = (event.getRawY() + dY);

          float buttonSize
                  = mActivity.getResources().getDimension(R.dimen.action_button_size);

          // Clamp inside the screen, e.g. width 1080 and button size 150 keep newX within 0..930.
          if (newX > screenWidth - buttonSize) {
            newX = screenWidth - buttonSize;
          } else if (newX < 0) {
            newX = 0;
          }

          // The bottom limit keeps 1.3 button sizes of room, e.g. height 1920 and size 150 give a
          // maximum of 1725.
          if (newY > screenHeight - buttonSize*1.3f) {
            newY = screenHeight - buttonSize*1.3f;
          } else if (newY < 0) {
            newY = 0;
          }

          // Test if view is moving.
          if ((Math.round(view.getX()) != Math.round(newX))
                  || (Math.round(view.getY()) != Math.round(newY))) {
            lastAction = MotionEvent.ACTION_MOVE;
            view.setX(newX);
            view.setY(newY);
            view.invalidate();
            // Shows the trash icon and checks whether the button now overlaps it.
            notifyMainActionPositionChanged();
          }
        }
        break;

      case MotionEvent.ACTION_UP:

        playAnimationClickUp();
        // A drop on the trash is handled first; then a tap toggles the menu and a drag snaps to a
        // wall.
        notifyMainActionRelease();
        if (lastAction == MotionEvent.ACTION_DOWN) {
          moveActionGroup(view.getX(), view.getY());
        } else if (lastAction == MotionEvent.ACTION_MOVE) {
          goToWall(screenWidth, screenHeight);
        } else if(lastAction == MotionEvent.ACTION_UP){
          moveActionGroup(view.getX(), view.getY());
        }

        break;

      case MotionEvent.ACTION_CANCEL:

        // A cancelled gesture only hides the trash; it is never treated as a drop.
        playAnimationClickUp();
        setTrashActionVisibility(View.GONE);
        if (lastAction == MotionEvent.ACTION_MOVE) {
          goToWall(screenWidth, screenHeight);
        }

        break;

      // Other actions, such as extra pointers, are not consumed.
      default:
        return false;
    }
    mRootView.bringChildToFront(mActionRootView);
    mActionRootView.requestLayout();
    mActionRootView.invalidate();
    return true;
  }

  private void goToWall(float screenWidth, float screenHeight) {
    // Snaps to the left or right edge depending on which half holds the button, e.g. width 1080
    // gives mid 540, so x = 600 goes to 1080 minus the button width.
    if (shouldStickToWall) {
      float mid = screenWidth / 2F;
      float newX;

      if (mainAction.getX() >= mid) {
        newX = screenWidth - mainAction.getWidth();
      } else {
        newX = 0;
      }

      float buttonSize
              = mActivity.getResources().getDimension(R.dimen.action_button_size);

      if (newX == 0) {
        horizontalWallPos = 1;
      } else {
        horizontalWallPos = -1;
      }

      float newY = mainAction.getY();

      // Only the bottom is clamped here, by one button size rather than the 1.3 used while
      // dragging.
      if (newY > screenHeight - buttonSize) {
        newY = screenHeight - buttonSize;
      }

      if (newY == 0) {
        verticalWallPos = 1;
      } else {
        verticalWallPos = -1;
      }

      ILog.d(
              TAG,
              "GOTOWALL. X: "
                      + mainAction.getX()
                      + ", Y: "
                      + mainAction.getY()
                      + ", w: "
                      + screenWidth
                      + ", h: "
                      + screenHeight
                      + ", m: "
                      + mid
                      + ", nX: "
                      + newX
                      + ", nY: "
                      + newY);
      // Animate to the edge and, if the menu is open, close it at the new position.
      moveAnimator.start(mainAction, newX, newY);
      if(mActionGroup.isVisible()){
        mActionGroup.hideActions(newX, newY);
      }
    }
  }

  /**
   * Toggles the menu: closes it if open, otherwise opens it at the given position toward the side
   * chosen by LAYOUT_ORIENTATION and the wall fields.
   */
  private void moveActionGroup(float changedX, float changedY){
    if(mActionGroup.isVisible()){
      mActionGroup.hideActions(changedX, changedY);
    }else{
      if (LAYOUT_ORIENTATION == 0) {
        mActionGroup.displayActions(changedX, changedY, horizontalWallPos, 0);
      } else if (LAYOUT_ORIENTATION == 1) {
        mActionGroup.displayActions(changedX, changedY, 0, verticalWallPos);
      } else {
        mActionGroup.displayActions(changedX, changedY, horizontalWallPos, verticalWallPos);
      }
    }
  }

  private void playAnimation(){
    if(mainAction.isInEditMode()) {return;}
    AnimatorSet animation = (AnimatorSet) AnimatorInflater.loadAnimator(mActivity, R.animator.action_appear);
    animation.setTarget(mainAction);
    animation.start();
  }

  /**
   * Each call inflates a new AnimatorSet from the resource and starts it on the button.
   */
  private void playAnimationClickDown(){
    if(mainAction.isInEditMode()) {return;}
    AnimatorSet animation = (AnimatorSet) AnimatorInflater.loadAnimator(mActivity, R.animator.action_down_click);
    animation.setTarget(mainAction);
    animation.start();
  }

  private void playAnimationClickUp () {
    if(mainAction.isInEditMode()) {return;}
    AnimatorSet animation = (AnimatorSet) AnimatorInflater.loadAnimator(mActivity, R.animator.action_up_click);
    animation.setTarget(mainAction);
    animation.start();
  }

  /**
   * Same as the button animations but for any view and animator resource.
   */
  private void playAnimation(View view, int animationId){

    if(view.isInEditMode()) {return;}
    AnimatorSet animation = (AnimatorSet) AnimatorInflater.loadAnimator(mActivity, animationId);
    animation.setTarget(view);
    animation.start();
  }

  /** This methods enlarge trash image when we are moving the launcher icon over it */
  void applyMagnetismToTrash() {
    // The flag makes the enlarge animation play once on entering the trash zone instead of on
    // every move event.
    if (magnetismApplied) {
      return;
    }

    magnetismApplied = true;
    playAnimation(trashAction, R.animator.trash_appear_magnetism);
  }

  /** This method shrinks the trash image back when the launcher icon leaves it */
  void releaseMagnetismFromTrash() {
    // Plays the shrink animation only if the trash is currently enlarged.
    if (!magnetismApplied) {
      return;
    }

    magnetismApplied = false;
    playAnimation(trashAction, R.animator.trash_hide_magnetism);
  }

  void setTrashActionVisibility(int visibility) {
    // Don't want to show animation when Window isn't attached, it makes no sense.
    if (attachedToWindow && visibility != trashAction.getVisibility()) {
      if (visibility == View.VISIBLE) {
        playAnimation(trashAction, R.animator.trash_appear);
      } else {
        playAnimation(trashAction, R.animator.trash_hide);
      }
    }
    trashAction.setVisibility(visibility);
  }

  void vibrate() {
  }

  public void notifyMainActionPositionChanged() {
    // trashAction is null until init() has run.
    if (trashAction == null) {
      return; // Class is not initialized yet
    }

    // Every drag step makes the trash visible; the animation only plays on the first change.
    setTrashActionVisibility(View.VISIBLE);


    if (checkIfMainActionIsOverTrash()) {
      applyMagnetismToTrash();

      vibrate();

      // Pulls the button onto the trash while it is in the hit zone.
      applyTrashMagnetismToMainAction();
    } else {
      releaseMagnetismFromTrash();
    }
  }

    /**
     * This method is a part of magnetism logic If we move mainIcon over the trash we make
     * mainIcon magnetize to it
     */
    private void applyTrashMagnetismToMainAction() {
      // Uses layout position and measured size; e.g. trash left 465 and width 150 give centre 540,
      // so a 150-wide button is placed at x = 465.
      int trashLeft = trashAction.getLeft();
      int trashWidth = trashAction.getMeasuredWidth();
      int trashCenterX = trashLeft + (trashWidth / 2);

      int trashTop = trashAction.getTop();
      int trashHeight = trashAction.getMeasuredHeight();
      int trashCenterY = trashTop + (trashHeight / 2);

      int mainIconWidth = mainAction.getMeasuredWidth();
      int mainIconHeight = mainAction.getMeasuredHeight();

      int newX = trashCenterX - (mainIconWidth / 2);
      int newY = trashCenterY - (mainIconHeight / 2);

      mainAction.setX(newX);
      mainAction.setY(newY);
      mainAction.invalidate();
    }

  private boolean checkIfMainActionIsOverTrash() {
    boolean v = false;
    // Returns false while the trash is not visible.
    if (trashAction.getVisibility() == View.VISIBLE) {

      // Trash Location
      int trashWidth = trashAction.getMeasuredWidth();
      int trashHeight = trashAction.getMeasuredHeight();

      // The hit zone extends by half the trash size on each side
      final int additionalZoneX = trashWidth / 2;
      final int additionalZoneY = trashHeight / 2;

      int trashMinX = trashAction.getLeft() - additionalZoneX;
      int trashMaxX = trashAction.getLeft() + trashWidth + additionalZoneX;

      int trashMinY = trashAction.getTop() - additionalZoneY;
      int trashMaxY = trashAction.getTop() + trashHeight + additionalZoneY;

      // mainAction location
      int mainIconWidth = mainAction.getMeasuredWidth();
      int mainIconHeight = mainAction.getMeasuredHeight();

      float x = mainAction.getX();
      float y = mainAction.getY();

      if (x >= trashMinX
              && x + mainIconWidth <= trashMaxX
              && y >= trashMinY
              && y + mainIconHeight <= trashMaxY) {
        v = true;
      }
    }
    return v;
  }

  public void notifyMainActionRelease() {
    if (trashAction == null) {
      return; // Class is not initialized yet
    }


    // A drop on the trash disables snapping and hides the button; hide() returns early if the menu
    // is open.
    if (checkIfMainActionIsOverTrash()) {
      this.shouldStickToWall = false;
      hide();
    }
    setTrashActionVisibility(View.GONE);

  }
  /**
   * Removes the overlay from the same container init() added it to, looking it up again through
   * the content view.
   */
  public void onDestroy(){
    ((ViewGroup)((ViewGroup) mActivity.findViewById(android.R.id.content)).getChildAt(0)).removeView(mActionRootView);
  }
}
