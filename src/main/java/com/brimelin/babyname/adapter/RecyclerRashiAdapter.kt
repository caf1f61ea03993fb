/*
 * Shows each rashi as a card with its name, letter, Hindi name and a zodiac image, and opens the
 * baby-name list for the card that is tapped. onCreateViewHolder inflates a recycler_rashi row.
 * onBindViewHolder loads the image that matches the list position and fills the texts through
 * ViewHolder.bind. A tap hands that position, name and letter to LoadSelectedRashi, which starts
 * BabyNameList.
 */
package com.brimelin.babyname.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.brimelin.babyname.Entity.RashiEntity
import com.brimelin.babyname.R
import com.brimelin.babyname.activity.BabyNameList
import com.brimelin.babyname.utitls.Constance
import com.squareup.picasso.Picasso

class RecyclerRashiAdapter(
    var context: Context,
    val rashiList: ArrayList<RashiEntity>
) : RecyclerView.Adapter<RecyclerRashiAdapter.ViewHolder>() {

    /**
     * Looks up each view once when the holder is created, so that reused rows only need new text
     * in bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val name: TextView = itemView.findViewById(R.id.txtRashiName)
        val letter: TextView = itemView.findViewById(R.id.txtRashiLetter)
        val nameHi: TextView = itemView.findViewById(R.id.txtRashiHiName)
        val mainImage: ImageView = itemView.findViewById(R.id.imgRashiImage)
        val cardView: CardView = itemView.findViewById(R.id.cvRashi)
        fun bind(rashi: RashiEntity) {
            name.text = rashi.rashiName
            letter.text = rashi.rashiLetter
            nameHi.text = rashi.rashiHiName
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.recycler_rashi, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return rashiList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The image is picked by list position, not by any field of the entity, so rashiList must
        // follow the order of getImageArray. Picasso shows the gray border colour until the image,
        // resized to 200x200, is loaded.
        Picasso.with(context).load(getImageArray()[position]).resize(200, 200).placeholder(R.color.borderGray)
            .into(holder.mainImage)
        holder.bind(rashiList[position])
        // The listener captures the position of this bind. toString() turns a null name or letter
        // into the text "null".
        holder.cardView.setOnClickListener { LoadSelectedRashi(position, rashiList[position].rashiName.toString(), rashiList[position].rashiLetter.toString()) }
    }

    /**
     * The rashi images in RashiId order, Aries (1) to Pisces (12).
     */
    fun getImageArray(): IntArray {
        return intArrayOf(R.drawable.rashi_aries, R.drawable.rashi_taurus, R.drawable.rashi_gemini,
            R.drawable.rashi_cancer, R.drawable.rashi_leo, R.drawable.rashi_virgo, R.drawable.rashi_libra,
            R.drawable.rashi_scorpio, R.drawable.rashi_sagittarius, R.drawable.rashi_capricorn,
            R.drawable.rashi_aquarius, R.drawable.rashi_pisces)
    }

    fun LoadSelectedRashi(position: Int, name: String, letters: String) {
        // For the card at position 2, the intent carries rashi 3 together with that card's name
        // and letter. The context passed to the adapter is the one that starts the activity.
        val intent = Intent(context, BabyNameList::class.java)
        // Rashi numbers passed on are 1-based
        intent.putExtra("rashi", position + 1)
        intent.putExtra("rashiName", name)
        intent.putExtra("rashiLetter", letters)
        // Alongside the number, name and letter, the activity extra carries the RASHI value of
        // Constance.SelectedActivity.
        intent.putExtra("activity", Constance.SelectedActivity.RASHI.value)
        context.startActivity(intent)
    }
}
