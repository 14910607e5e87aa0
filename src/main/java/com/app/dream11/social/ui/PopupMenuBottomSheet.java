/*
 * Shows a list of menu items of any type in a bottom sheet. setItems builds the adapter from the
 * items and their item binding, onCreateView inflates the layout binding, and onViewCreated
 * attaches a linear layout manager and the adapter to the list. setItems must run before
 * onViewCreated, or the list receives a null adapter.
 */
package com.app.dream11.social.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dream11.core.layoutmanagers.Dream11NPALinearLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

import shared.BindingListAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import shared.PopupMenuBinding;

public class PopupMenuBottomSheet<T> extends BottomSheetDialogFragment {
  private BindingListAdapter<T> adapter;

  private PopupMenuBinding binding;

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    this.binding = (PopupMenuBinding)DataBindingUtil.inflate(inflater, 2131559028, container, false);
    PopupMenuBinding inflated = this.binding;
    if (inflated != null)
      return inflated.getRoot(); 
    return null;
  }

  /**
   * Each call creates a new adapter. The RecyclerView only receives this.adapter in onViewCreated,
   * so a call after that point does not change the list on screen.
   */
  public final void setItems(List<? extends T> list, ItemBinding<T> itemBinding) {
    this.adapter = new BindingListAdapter<T>();
    BindingListAdapter<T> listAdapter = this.adapter;
    if (listAdapter != null)
      listAdapter.setItems(list); 
    listAdapter = this.adapter;
    if (listAdapter != null)
      listAdapter.setItemBinding(itemBinding); 
  }

  public void onViewCreated(View view, Bundle savedInstanceState) {
    RecyclerView menuList = null;
    PopupMenuBinding currentBinding = this.binding;
    if (currentBinding != null)
      menuList = currentBinding.recyclerView; 
    if (menuList != null)
      menuList.setLayoutManager((RecyclerView.LayoutManager)new Dream11NPALinearLayoutManager(getContext())); 
    currentBinding = this.binding;
    menuList = null;
    if (currentBinding != null)
      menuList = currentBinding.recyclerView; 
    if (menuList != null)
      menuList.setAdapter((RecyclerView.Adapter)this.adapter); 
  }
}
