/*
 * Holds everything read from one card as plain values: thirty text fields taken line by line from
 * the card's personal data file, plus the photo bytes, the fingerprint files and the status flags.
 * ReadCardTask fills a new instance on its background thread, and the result is then kept by
 * DpiRecordHolder for the web service. Nothing here checks or converts the values.
 */
package com.pririra.dpi;

import java.util.ArrayList;
import java.util.List;

/**
 * The data read from a DPI card.
 */
public class DpiRecord {
    private String cui;
    private String nombre1;
    private String nombre2;
    private String apellido1;
    private String apellido2;
    private String apellidoDeCasada;
    private String genero;
    private String nacimientoMunicipio;
    private String nacimientoDepartamento;
    private String nacimientoPais;
    /**
     * nacimientoFecha, fechaEmision and fechaVencimiento are kept as the card's text with no
     * parsing, so their format is whatever the card stores.
     */
    private String nacimientoFecha;
    private String fechaEmision;
    private String fechaVencimiento;
    private String estadoCivil;
    private String vecindadMunicipio;
    private String vecindadDepartamento;
    private String nacionalidad;
    /**
     * Like every text field, sabeLeer and sabeEscribir hold their line exactly as read. An empty
     * line gives an empty string, not null.
     */
    private String sabeLeer;
    private String sabeEscribir;
    private String limitacionesFisicas;
    private String libro;
    private String folio;
    private String partida;
    private String profesion;
    private String cedulaNumero;
    private String cedulaMunicipio;
    private String cedulaDepartamento;
    private String oficialActivo;
    private String machineReadableZone;
    private String serialNumber;
    /**
     * Null when the card has no photo file. Otherwise it holds the whole file as read in 256-byte
     * blocks.
     */
    private byte[] foto;
    /**
     * Gets one entry per fingerprint file found on the card, in the order of Finger. Missing
     * fingers leave no gap, so a position in this list does not name a finger.
     */
    private List<byte[]> fingerPrints = new ArrayList<byte[]>();
    /**
     * Gets one CardStatus per byte of the status file, and stays empty when that file is missing.
     */
    private List<CardStatus> statusList = new ArrayList<CardStatus>();

    public String getCui() {
        return cui;
    }

    public void setCui(String cui) {
        this.cui = cui;
    }

    public String getNombre1() {
        return nombre1;
    }

    public void setNombre1(String nombre1) {
        this.nombre1 = nombre1;
    }

    public String getNombre2() {
        return nombre2;
    }

    public void setNombre2(String nombre2) {
        this.nombre2 = nombre2;
    }

    public String getApellido1() {
        return apellido1;
    }

    public void setApellido1(String apellido1) {
        this.apellido1 = apellido1;
    }

    public String getApellido2() {
        return apellido2;
    }

    public void setApellido2(String apellido2) {
        this.apellido2 = apellido2;
    }

    public String getApellidoDeCasada() {
        return apellidoDeCasada;
    }

    public void setApellidoDeCasada(String apellidoDeCasada) {
        this.apellidoDeCasada = apellidoDeCasada;
    }

    public String getGenero() {
        return genero;
    }

    public void setGenero(String genero) {
        this.genero = genero;
    }

    public String getNacimientoMunicipio() {
        return nacimientoMunicipio;
    }

    public void setNacimientoMunicipio(String nacimientoMunicipio) {
        this.nacimientoMunicipio = nacimientoMunicipio;
    }

    public String getNacimientoDepartamento() {
        return nacimientoDepartamento;
    }

    public void setNacimientoDepartamento(String nacimientoDepartamento) {
        this.nacimientoDepartamento = nacimientoDepartamento;
    }

    public String getNacimientoPais() {
        return nacimientoPais;
    }

    public void setNacimientoPais(String nacimientoPais) {
        this.nacimientoPais = nacimientoPais;
    }

    public String getNacimientoFecha() {
        return nacimientoFecha;
    }

    public void setNacimientoFecha(String nacimientoFecha) {
        this.nacimientoFecha = nacimientoFecha;
    }

    public String getFechaEmision() {
        return fechaEmision;
    }

    public void setFechaEmision(String fechaEmision) {
        this.fechaEmision = fechaEmision;
    }

    public String getFechaVencimiento() {
        return fechaVencimiento;
    }

    public void setFechaVencimiento(String fechaVencimiento) {
        this.fechaVencimiento = fechaVencimiento;
    }

    public String getEstadoCivil() {
        return estadoCivil;
    }

    public void setEstadoCivil(String estadoCivil) {
        this.estadoCivil = estadoCivil;
    }

    public String getVecindadMunicipio() {
        return vecindadMunicipio;
    }

    public void setVecindadMunicipio(String vecindadMunicipio) {
        this.vecindadMunicipio = vecindadMunicipio;
    }

    public String getVecindadDepartamento() {
        return vecindadDepartamento;
    }

    public void setVecindadDepartamento(String vecindadDepartamento) {
        this.vecindadDepartamento = vecindadDepartamento;
    }

    public String getNacionalidad() {
        return nacionalidad;
    }

    public void setNacionalidad(String nacionalidad) {
        this.nacionalidad = nacionalidad;
    }

    public String getSabeLeer() {
        return sabeLeer;
    }

    public void setSabeLeer(String sabeLeer) {
        this.sabeLeer = sabeLeer;
    }

    public String getSabeEscribir() {
        return sabeEscribir;
    }

    public void setSabeEscribir(String sabeEscribir) {
        this.sabeEscribir = sabeEscribir;
    }

    public String getLimitacionesFisicas() {
        return limitacionesFisicas;
    }

    public void setLimitacionesFisicas(String limitacionesFisicas) {
        this.limitacionesFisicas = limitacionesFisicas;
    }

    public String getLibro() {
        return libro;
    }

    public void setLibro(String libro) {
        this.libro = libro;
    }

    public String getFolio() {
        return folio;
    }

    public void setFolio(String folio) {
        this.folio = folio;
    }

    public String getPartida() {
        return partida;
    }

    public void setPartida(String partida) {
        this.partida = partida;
    }

    public String getProfesion() {
        return profesion;
    }

    public void setProfesion(String profesion) {
        this.profesion = profesion;
    }

    public String getCedulaNumero() {
        return cedulaNumero;
    }

    public void setCedulaNumero(String cedulaNumero) {
        this.cedulaNumero = cedulaNumero;
    }

    public String getCedulaMunicipio() {
        return cedulaMunicipio;
    }

    public void setCedulaMunicipio(String cedulaMunicipio) {
        this.cedulaMunicipio = cedulaMunicipio;
    }

    public String getCedulaDepartamento() {
        return cedulaDepartamento;
    }

    public void setCedulaDepartamento(String cedulaDepartamento) {
        this.cedulaDepartamento = cedulaDepartamento;
    }

    public String getOficialActivo() {
        return oficialActivo;
    }

    public void setOficialActivo(String oficialActivo) {
        this.oficialActivo = oficialActivo;
    }

    public String getMachineReadableZone() {
        return machineReadableZone;
    }

    public void setMachineReadableZone(String machineReadableZone) {
        this.machineReadableZone = machineReadableZone;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public byte[] getFoto() {
        return foto;
    }

    /**
     * Stores the given array itself, so a caller that changes the array later also changes the
     * record.
     */
    public void setFoto(byte[] foto) {
        this.foto = foto;
    }

    /**
     * Returns the live list, not a copy. There is no setter, so callers add to this list directly,
     * as ReadCardTask does.
     */
    public List<byte[]> getFingerPrints() {
        return fingerPrints;
    }

    /**
     * Like the fingerprint list, this is the live list, empty at first, that the reading code
     * appends to.
     */
    public List<CardStatus> getStatusList() {
        return statusList;
    }
}
