package com.selterel.seefood.ui.activity.me.adapter;
