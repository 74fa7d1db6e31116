package com.lee.module_base.api.bean.friend;

import java.util.List;

/**
 * One page of comments (or likes, gifts, forwards) of a circle post.
 */
public class CommentListBean {
    private List<CommentReplayModelBean> list;

    public List<CommentReplayModelBean> getList() {
        return list;
    }

    public void setList(List<CommentReplayModelBean> list) {
        this.list = list;
    }
}
