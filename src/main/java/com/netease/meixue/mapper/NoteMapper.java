/*
 * Converts notes between the data-layer Note and NoteModel, sending each nested part through its
 * own mapper: the product through ProductMapper, the author through UserMapper, tags through
 * TagMapper and images through ImageMapper. The currency is copied field by field inline.
 * Dependencies arrive through the constructor, so the mapper is usable as soon as it is built.
 * Both directions return null for null input. Tag and image lists in the result are always
 * non-null and are empty when the source list is null; the currency stays unset when the source
 * has none.
 */
package com.netease.meixue.mapper;

import com.google.common.collect.Lists;
import com.netease.meixue.data.model.Currency;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.Note;
import com.netease.meixue.data.model.Tag;
import com.netease.meixue.model.CurrencyModel;
import com.netease.meixue.model.ImageModel;
import com.netease.meixue.model.NoteModel;
import com.netease.meixue.model.TagModel;

import javax.inject.Inject;

public class NoteMapper {

    private final ProductMapper productMapper;
    private final UserMapper authorMapper;
    private final TagMapper tagMapper;
    private final ImageMapper imageMapper;

    @Inject
    public NoteMapper(ProductMapper productMapper, UserMapper authorMapper,
                      TagMapper tagMapper, ImageMapper imageMapper) {
        this.productMapper = productMapper;
        this.authorMapper = authorMapper;
        this.tagMapper = tagMapper;
        this.imageMapper = imageMapper;

    }

    public NoteModel toNoteModel(Note note) {
        NoteModel noteModel = null;
        if (note != null) {
            noteModel = new NoteModel();

            noteModel.setId(note.getId());

            // productToSummaryModel returns null for a null product, so a note without a product
            // yields a model whose product is null.
            noteModel.setProduct(productMapper.productToSummaryModel(note.getProduct()));

            noteModel.setAuthor(authorMapper.userToModel(note.getAuthor()));

            noteModel.setEmotion(note.getEmotion());

            noteModel.setTitle(note.getTitle());

            noteModel.setText(note.getText());

            // The list is set first and then filled through getTags(), which relies on the getter
            // returning the same list instance that was just set.
            noteModel.setTags(Lists.newArrayList());
            if (note.getTags() != null) {
                for (Tag tag : note.getTags()) {
                    noteModel.getTags().add(tagMapper.tagToModel(tag));
                }
            }

            noteModel.setImages(Lists.newArrayList());
            if (note.getImages() != null) {
                for (Image image : note.getImages()) {
                    // ImageMapper.toImageModel throws UnsupportedOperationException for any image
                    // that is not a NosImage, which stops the whole note conversion.
                    noteModel.getImages().add(imageMapper.toImageModel(image));
                }
            }

            Currency sc = note.getCurrency();
            if (sc != null) {
                CurrencyModel sum = new CurrencyModel();
                sum.setId(sc.getId());
                sum.setFullName(sc.getFullName());
                sum.setName(sc.getName());
                sum.setCountry(sc.getCountry());
                noteModel.setCurrency(sum);
            }
        }
        return noteModel;
    }

    public Note toNote(NoteModel noteModel) {
        Note note = null;

        if (noteModel != null) {
            note = new Note();
            note.setId(noteModel.getId());

            // ProductMapper.toProduct returns null for a null model, so the note's product is then
            // null rather than an empty Product.
            note.setProduct(productMapper.toProduct(noteModel.getProduct()));

            note.setAuthor(authorMapper.modelToUser(noteModel.getAuthor()));

            note.setEmotion(noteModel.getEmotion());

            note.setTitle(noteModel.getTitle());

            note.setText(noteModel.getText());

            note.setTags(Lists.newArrayList());

            if (noteModel.getTags() != null) {
                for (TagModel tagModel : noteModel.getTags()) {
                    note.getTags().add(tagMapper.modelToTag(tagModel));
                }
            }

            note.setImages(Lists.newArrayList());
            if (noteModel.getImages() != null) {
                for (ImageModel imageModel : noteModel.getImages()) {
                    // toImage always produces a NosImage, so images keep their type across a round
                    // trip only when they started as NosImage.
                    note.getImages().add(imageMapper.toImage(imageModel));
                }
            }

            CurrencyModel currencyModel = noteModel.getCurrency();
            if (currencyModel != null) {
                Currency smd = new Currency();
                smd.setId(currencyModel.getId());
                smd.setName(currencyModel.getName());
                smd.setFullName(currencyModel.getFullName());
                smd.setCountry(currencyModel.getCountry());
                note.setCurrency(smd);
            }
        }
        return note;
    }
}
