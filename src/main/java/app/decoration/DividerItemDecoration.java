package app.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the theme's listDivider and then a colour fill for each visible child.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
  public static final int[] ATTRS = new int[]{android.R.attr.listDivider};
  public Paint paint;
  public int dividerHeight = 2;
  public Drawable divider;
  public int orientation;

  /**
   * Throws IllegalArgumentException unless orientation is LinearLayoutManager VERTICAL or
   * HORIZONTAL.
   */
  public DividerItemDecoration(Context context, int orientation, int heightPx, int color) {
    if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
      throw new IllegalArgumentException("请输入正确的参数！");
    }
    this.orientation = orientation;
    //使用theme中的divider背景
    TypedArray typedArray = context.obtainStyledAttributes(ATTRS);
    divider = typedArray.getDrawable(0);
    // The TypedArray must be recycled after reading. The drawable may be null if the theme sets no
    // listDivider.
    typedArray.recycle();
    // heightPx is stored unconverted; offsets and drawing treat it as pixels.
    dividerHeight = heightPx;
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setColor(color);
    paint.setStyle(Paint.Style.FILL);
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);
    // Reserves dividerHeight where onDraw draws: to the right of each item in a horizontal list,
    // below it in a vertical one.
    if (orientation == LinearLayoutManager.HORIZONTAL) {
      outRect.set(0, 0, dividerHeight, 0);
    } else {
      outRect.set(0, 0, 0, dividerHeight);
    }
  }

  @Override
  public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    super.onDraw(c, parent, state);
    // HORIZONTAL draws a strip dividerHeight wide to the right of each child; otherwise it draws a
    // strip dividerHeight tall below each child, across the padded width.
    if (orientation == LinearLayoutManager.HORIZONTAL) {
      // 绘制Y垂直布局线
      int top = parent.getPaddingTop();
      int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
      int childCount = parent.getChildCount();
      for (int i = 0; i < childCount; i++) {
        // 获取每个Item
        View child = parent.getChildAt(i);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        // Item右边缘距离
        int left = child.getRight() + params.rightMargin;
        // 分割线右边缘 = Item右边缘加上分割线的高度
        int right = left + dividerHeight;
        if (divider != null) {
          divider.setBounds(left, top, right, bottom);
          divider.draw(c);
        }
        if (paint != null) {
          // The fill is drawn after the theme drawable and covers it.
          c.drawRect(left, top, right, bottom, paint);
        }
      }
    } else {
      // 绘制X平行布局线
      int left = parent.getPaddingLeft();
      int right = parent.getMeasuredWidth() - parent.getPaddingRight();
      int childCount = parent.getChildCount();
      for (int i = 0; i < childCount; i++) {
        // 获取每个Item
        View child = parent.getChildAt(i);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        int top = child.getBottom() + params.bottomMargin;
        int bottom = top + dividerHeight;
        if (divider != null) {
          divider.setBounds(left, top, right, bottom);
          divider.draw(c);
        }
        if (paint != null) {
          c.drawRect(left, top, right, bottom, paint);
        }
      }
    }
  }
}
