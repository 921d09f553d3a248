/*
 * Sets item offsets for a RecyclerView laid out by a GridLayoutManager, always reading the span
 * count from that manager. Between and Default split the spacing in half per side. A null mode,
 * left by the deprecated constructors, applies an alternating two-column scheme.
 */
package com.mm.weather.views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends RecyclerView.ItemDecoration {

  public enum SpaceMode {
    Default, Between,
  }

  private int spanCount;
  private int spacing;
  private boolean isHeader;
  /**
   * Stays null unless the spacing-and-mode constructor is used, which routes getItemOffsets to the
   * legacy branch.
   */
  private SpaceMode spaceMode = null;

  @Deprecated
  public GridItemDecoration(int spanCount, int spacing) {
    this.spanCount = spanCount;
    this.spacing = spacing;
  }

  @Deprecated
  public GridItemDecoration(int spanCount, int spacing, boolean isHeader) {
    this.spanCount = spanCount;
    this.spacing = spacing;
    this.isHeader = isHeader;
  }

  /**
   * 参数为item间的空间大小。
   * @param spacing   item间的空间大小
   * @param spaceMode 空间大小处理模式，默认和间隔布局
   */
  public GridItemDecoration(int spacing, SpaceMode spaceMode) {
    this.spacing = spacing;
    this.spaceMode = spaceMode;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    // The casts require a GridLayoutManager and grid layout params, and the adapter must already
    // be set.
    GridLayoutManager grid = (GridLayoutManager) parent.getLayoutManager();
    GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
    int spanCount = grid.getSpanCount();
    int itemCount = parent.getAdapter().getItemCount();
    int currPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();

    // Halves on facing sides add up to the full gap; odd values truncate, so 9 gives 4.
    int spacing = (int) (this.spacing * 0.5f);
    if (spaceMode == SpaceMode.Between) {
      outRect.left = spacing;
      outRect.right = spacing;
      outRect.top = spacing;
      outRect.bottom = spacing;

      // The column comes from the position, assuming every item spans one column. With 3 columns
      // and 7 items, totalLine is 3; position 6 is column 0 and row 7/3 + 1 = 3, so its left and
      // bottom become 0.
      int lineNumber = (currPosition % spanCount);
      if (lineNumber == 0) {
        outRect.left = 0;
      }
      if (lineNumber == spanCount - 1) {
        outRect.right = 0;
      }

      int totalLine = itemCount / spanCount;
      if (itemCount % spanCount > 0) {
        totalLine += 1;
      }
      int rowNumber = ((currPosition + 1) / spanCount) + (((currPosition + 1) % spanCount) > 0 ? 1 : 0);
      if (rowNumber <= 1) {
        outRect.top = 0;
      }
      if (rowNumber >= totalLine) {
        outRect.bottom = 0;
      }
    } else if (spaceMode == SpaceMode.Default) {
      outRect.left = spacing;
      outRect.right = spacing;
      outRect.top = spacing;
      outRect.bottom = spacing;
    } else {
      // This branch sets no offsets for items spanning the full width.
      if (lp.getSpanSize() != spanCount) {
        if (!isHeader) {
          // Even positions get the full spacing on the left and half on the right; odd ones get
          // half on the left and the full spacing on the right. A header shifts the parity by one.
          if (currPosition % 2 == 0) {
            //左右间距
            outRect.right = (outRect.left = this.spacing) / 2;
          } else {
            //左右间距
            outRect.left = this.spacing / 2;
            outRect.right = this.spacing;
          }
        } else {
          if ((currPosition - 1) % 2 == 0) {
            //左右间距
            outRect.right = (outRect.left = this.spacing) / 2;
          } else {
            //左右间距
            outRect.left = this.spacing / 2;
            outRect.right = this.spacing;
          }
        }
        outRect.bottom = this.spacing; //底部间距
      }
    }
  }
}
