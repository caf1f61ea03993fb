/*
 * Shows one letter image per row in a RecyclerView and, when a letter is tapped, opens the
 * BabyNameList screen for it. Images come from alphabetArray and letter data from list, and both
 * are indexed by the same adapter position. The item count follows list alone. The tap passes the
 * letter's name, its number and an ALPHABET activity marker as intent extras.
 */
package com.brimelin.babyname.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.brimelin.babyname.R
import com.brimelin.babyname.activity.BabyNameList
import com.brimelin.babyname.model.AlphabetViewModel
import com.brimelin.babyname.utitls.Constance
import com.squareup.picasso.Picasso

/**
 * alphabetArray holds image resource ids and must be at least as long as list, because a position
 * past its end throws while binding.
 */
class RecyclerAlphabetViewAdapter(var context: FragmentActivity, val list: ArrayList<AlphabetViewModel>,val alphabetArray: IntArray) : RecyclerView.Adapter<RecyclerAlphabetViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.recycler_alphabet_view,parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Each image is scaled to 200 by 200 pixels, and the placeholder color shows until Picasso
        // has loaded the resource.
        Picasso.with(context).load(alphabetArray[position])
            .resize(200,200)
            .placeholder(R.color.borderGray)
            .into(holder.name)


        holder.name.setOnClickListener {
            var alphabet = list[position].name.toString()
            // number!! throws if this item has no number, so every entry in list needs one.
            LoadSeletedAlphabet(alphabet,list[position].number!!.toInt())
        }



    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val name = itemView.findViewById(R.id.txtAlphabetName) as ImageView
    }


    fun LoadSeletedAlphabet(alphabet:String,number:Int)
    {
        // The adapter's own activity is the starting context, so the new screen opens in the
        // current task.
        var intent = Intent(context,BabyNameList::class.java)
        intent.putExtra("alphabetNumber",number)
        intent.putExtra("alphabetData",alphabet)
        intent.putExtra("activity",Constance.SelectedActivity.ALPHABET.value)
        context.startActivity(intent)
    }
}
