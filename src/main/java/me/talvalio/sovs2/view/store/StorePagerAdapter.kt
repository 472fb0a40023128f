/*
 * Supplies the store pager with one StorePagerFragment per title, passing each page its position.
 * Page count and tab labels both come from the titles array, which stays empty under the
 * one-argument constructor.
 */
package me.talvalio.sovs2.view.store

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class StorePagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){
	companion object {
		/**
		 * Bundle key under which newInstance stores the page position and StorePagerFragment reads
		 * it back.
		 */
		const val ARGUMENT_IDX = "ARGUMENT_IDX"
	}
	private var titles: Array<String> = arrayOf()

	constructor(fm: FragmentManager, titles: Array<String>) : this(fm) {
		this.titles = titles
	}

	override fun getItem(position: Int): Fragment {
		return StorePagerFragment.newInstance(position)
	}

	override fun getCount(): Int = titles.size

	override fun getPageTitle(position: Int): CharSequence = titles[position]
}
