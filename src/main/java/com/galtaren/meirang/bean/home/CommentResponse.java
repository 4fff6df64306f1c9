package com.galtaren.meirang.bean.home;

import com.galtaren.meirang.bean.DataList;

/**
 * A page of a post's comments (forum/comment/list); total is the post's comment count.
 */
public class CommentResponse extends DataList<CommBean> {
}
