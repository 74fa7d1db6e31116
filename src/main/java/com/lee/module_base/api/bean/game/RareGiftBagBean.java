/*
 * Pairs one TaskState with a long endTime; the TaskState is stored by reference and is null until
 * setTaskState runs.
 */
package com.lee.module_base.api.bean.game;

public class RareGiftBagBean {

    private TaskState taskState;
    private long endTime;


    public long getEndTime() {
        return endTime;
    }

    public TaskState getTaskState() {
        return taskState;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setTaskState(TaskState taskState) {
        this.taskState = taskState;
    }
}
