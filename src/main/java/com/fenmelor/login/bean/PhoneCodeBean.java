/*
 * Observable data-binding bean that declares no fields or methods of its own.
 */
package com.fenmelor.login.bean;

import androidx.databinding.BaseObservable;

public class PhoneCodeBean extends BaseObservable {
}
