// Stand-in for Toaster (com.github.getActivity:Toaster, not served): IToastStrategy, how toasts are
// queued and shown.
package com.hjq.toast.config;

public interface IToastStrategy {
}
