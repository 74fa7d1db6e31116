package com.lee.module_base.api.bean.sud;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A game task and its state (0 open, 1 done, 2 claimed).
 */
public class GameTaskBean implements MultiItemEntity {
    private int taskType;
    private int taskStatus;
    private String taskName;
    private String taskImage;
    private long startTime;
    private long endTime;

    /**
     * Row kind of the game-rewards list: the rare gift bag (task type 1) is the row that counts
     * down to its end time (1); every other task is a row with an action button (0).
     */
    @Override
    public int getItemType() {
        return taskType == 1 ? 1 : 0;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskImage() {
        return taskImage;
    }

    public void setTaskImage(String taskImage) {
        this.taskImage = taskImage;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
