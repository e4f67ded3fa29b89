/*
 * Holds typed references to a message center layout: a head container, a writer container, and
 * four unread-count text views, all under a ConstraintLayout root. bind walks thirteen ids in a
 * fixed order and stops at the first one whose lookup gives null, then reports that id in a
 * NullPointerException. If every id is found, it builds the binding from the subset of views that
 * the binding exposes. c() returns the root held by the instance.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsania.app.R;

import a0.l_2;
import y3.a_2;

public final class MessageCenterBinding implements a_2 {
  public final ConstraintLayout rootView;

  public final ConstraintLayout clHead;

  public final ConstraintLayout clWriter;

  public final TextView tvCommentUnread;

  public final TextView tvFollowUnread;

  public final TextView tvSystemUnread;

  public final TextView tvWriterUnread;

  public MessageCenterBinding(ConstraintLayout rootView, ConstraintLayout clHead,
      ConstraintLayout clWriter, TextView tvCommentUnread,
      TextView tvFollowUnread, TextView tvSystemUnread,
      TextView tvWriterUnread) {
    this.rootView = rootView;
    this.clHead = clHead;
    this.clWriter = clWriter;
    this.tvCommentUnread = tvCommentUnread;
    this.tvFollowUnread = tvFollowUnread;
    this.tvSystemUnread = tvSystemUnread;
    this.tvWriterUnread = tvWriterUnread;
  }

  @Override
  public final View c() {
    return rootView;
  }

  /**
   * The id variable always holds the id currently being tried, so after a break the error message
   * names the exact view that failed. If the layout gains or loses a view, the sequence and the
   * constructor arguments must change together.
   */
  public static MessageCenterBinding bind(View rootView) {
    int id;
    missingId: {
      // cl_comment, cl_follow, cl_system and the four ic_* icons are checked only for presence.
      // They are not stored, but any one of them being absent still makes bind throw before the
      // later ids are reached.
      id = R.id.cl_comment;
      ConstraintLayout clComment = (ConstraintLayout) l_2.f(rootView, id);
      if (clComment == null) {
        break missingId;
      }

      id = R.id.cl_follow;
      ConstraintLayout clFollow = (ConstraintLayout) l_2.f(rootView, id);
      if (clFollow == null) {
        break missingId;
      }

      // cl_head and cl_writer are the only containers the binding keeps. The other containers can
      // be reached only through the root.
      id = R.id.cl_head;
      ConstraintLayout clHead = (ConstraintLayout) l_2.f(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.cl_system;
      ConstraintLayout clSystem = (ConstraintLayout) l_2.f(rootView, id);
      if (clSystem == null) {
        break missingId;
      }

      id = R.id.cl_writer;
      ConstraintLayout clWriter = (ConstraintLayout) l_2.f(rootView, id);
      if (clWriter == null) {
        break missingId;
      }

      id = R.id.ic_comment;
      AppCompatImageView icComment = (AppCompatImageView) l_2.f(rootView, id);
      if (icComment == null) {
        break missingId;
      }

      id = R.id.ic_follow;
      AppCompatImageView icFollow = (AppCompatImageView) l_2.f(rootView, id);
      if (icFollow == null) {
        break missingId;
      }

      id = R.id.ic_system;
      AppCompatImageView icSystem = (AppCompatImageView) l_2.f(rootView, id);
      if (icSystem == null) {
        break missingId;
      }

      id = R.id.ic_writer;
      AppCompatImageView icWriter = (AppCompatImageView) l_2.f(rootView, id);
      if (icWriter == null) {
        break missingId;
      }

      // All four unread text views are kept, in the same order as the constructor parameters:
      // comment, follow, system, writer.
      id = R.id.tv_comment_unread;
      TextView tvCommentUnread = (TextView) l_2.f(rootView, id);
      if (tvCommentUnread == null) {
        break missingId;
      }

      id = R.id.tv_follow_unread;
      TextView tvFollowUnread = (TextView) l_2.f(rootView, id);
      if (tvFollowUnread == null) {
        break missingId;
      }

      id = R.id.tv_system_unread;
      TextView tvSystemUnread = (TextView) l_2.f(rootView, id);
      if (tvSystemUnread == null) {
        break missingId;
      }

      id = R.id.tv_writer_unread;
      TextView tvWriterUnread = (TextView) l_2.f(rootView, id);
      if (tvWriterUnread == null) {
        break missingId;
      }

      // The root cast comes after every presence check. A root that is not a ConstraintLayout
      // throws ClassCastException instead of the missing-view message.
      return new MessageCenterBinding((ConstraintLayout) rootView, clHead, clWriter, tvCommentUnread,
          tvFollowUnread, tvSystemUnread, tvWriterUnread);
    }
    // getResourceName converts the numeric id into a readable package:id/entry name. An id that is
    // not in the resources would make this call throw its own exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
